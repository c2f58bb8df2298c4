/*
 * Callback that receives the IabResult once billing setup finishes.
 */
package air.RoozShomarDefaMoghaddas11;

interface OnIabSetupFinishedListener
{
    void onIabSetupFinished(IabResult result);
}
