/*
 * Stand-in for the in-app billing type that the IabHelper listener interfaces name. Billing is
 * not rebuilt here; nothing in the app calls it.
 */
package air.RoozShomarDefaMoghaddas11;

class Purchase {
}
