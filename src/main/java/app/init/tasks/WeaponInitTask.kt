/*
 * Initializes WeaponHI with the Application, fixed app id and key strings, true and 0.
 */
package app.init.tasks

import android.app.Application
import com.kuaishou.weapon.i.WeaponHI
import startup.tasks.ContextTask

class WeaponInitTask : ContextTask<Application> {
    override fun execute(context: Application) {
        WeaponHI.init(context, "YOUR_WEAPON_APP_ID", "YOUR_WEAPON_APP_KEY", true, 0);
    }

    companion object {

    }
}
