/*
 * Callback that receives an IabResult and the queried Inventory.
 */
package air.RoozShomarDefaMoghaddas11;

interface QueryInventoryFinishedListener
{
    void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
