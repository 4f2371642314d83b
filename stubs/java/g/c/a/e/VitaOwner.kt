package g.c.a.e

/*
 * Stands in for the Vita library (ViewModels shared by one owner, several owners, or the whole
 * app), which is not served. The code calls it through inlined short names: e.c = the single
 * owner, e.a = several owners, e.b.a = no owner (app scope); a() gives the owner.
 */
sealed class VitaOwner

class c(private val owner: androidx.lifecycle.ViewModelStoreOwner) : VitaOwner() {
    fun a(): androidx.lifecycle.ViewModelStoreOwner = owner
}

class a(private val owner: androidx.lifecycle.LifecycleOwner) : VitaOwner() {
    fun a(): androidx.lifecycle.LifecycleOwner = owner
}

class b private constructor() : VitaOwner() {
    companion object {
        @JvmField
        val a = b()
    }
}
