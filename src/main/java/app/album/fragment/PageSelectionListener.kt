/*
 * Callback pair invoked when a page becomes selected or unselected.
 */
package app.album.fragment

interface PageSelectionListener {
    fun onPageSelect()

    fun onPageUnSelect()
}
