/*
 * Callback that receives an IabResult and the resulting Purchase when a purchase flow finishes.
 */
package air.RoozShomarDefaMoghaddas11;

interface OnIabPurchaseFinishedListener
{
    void onIabPurchaseFinished(IabResult result, Purchase purchase);
}
