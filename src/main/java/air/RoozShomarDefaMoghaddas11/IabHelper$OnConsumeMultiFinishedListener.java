/*
 * Callback that receives parallel lists of purchases and their results after a multi-consume.
 */
package air.RoozShomarDefaMoghaddas11;

import java.util.List;

interface OnConsumeMultiFinishedListener
{
    void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
}
