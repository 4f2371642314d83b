/*
 * Mutable holder for a type, a returned flag and an emptiness value, all with defaults.
 */
package app.search.pager

data class SearchAllItemModel(
    var type:String?=null,
    var hasReturned:Boolean=false,
    var isEmpty:Int?=null
)
