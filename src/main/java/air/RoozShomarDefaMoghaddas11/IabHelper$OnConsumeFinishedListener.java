/*
 * Callback that receives a Purchase and its IabResult when a consume finishes.
 */
package air.RoozShomarDefaMoghaddas11;

interface OnConsumeFinishedListener
{
    void onConsumeFinished(Purchase purchase, IabResult result);
}
