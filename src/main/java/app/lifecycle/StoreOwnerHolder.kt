/*
 * Holds one VitaScope as its read-only owner property.
 */
package app.lifecycle

class StoreOwnerHolder(val owner: VitaScope)
