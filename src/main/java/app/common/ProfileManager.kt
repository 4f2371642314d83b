/*
 * Holds the current user's Author in LiveData and mirrors it as JSON under the "profile" key of
 * the global store. The stored profile is read once, when the object is first used. saveProfile
 * updates memory and storage, clearProfile empties both, and updateProfile maps a login
 * UserProfile onto the loaded Author and saves it. updateLiveData carries no data and is set only
 * as a change signal.
 */
package app.common

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.json.MoshiHolder
import timber.log.Timber.i
import timber.log.Timber.tag as logger
import app.util.GenderHelper
import com.velbeno.utility.Log as DefaultPerfConfig
import com.google.gson.Gson
import com.kwai.middleware.login.model.UserProfile
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.model.main.feed.AvatarMediaInfo
import com.zensarel.hlg.model.profile.ProfileExtra
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ProfileManager {
    val authorLiveData = MutableLiveData<Author?>()
    val updateLiveData = MutableLiveData<Any>()

    /** The same values under the names other callers read them by. */
    val instance: ProfileManager get() = this
    val profileData get() = authorLiveData
    val profileUpdated get() = updateLiveData
    fun getCurrentUser() = authorLiveData
    /**
     * The parsed Author is posted from a main-dispatcher coroutine. So authorLiveData can still be
     * null just after first access, even when a profile is stored.
     */
    init {
        try {
            val profileStr = GlobalStore.store.getString("profile", "")
            if (profileStr.isNullOrEmpty()) {
                logger("ProfileManager").i("no profile")
            } else {
                val adapter =
                    MoshiHolder.moshi.adapter(Author::class.java)
                val author = adapter.fromJson(profileStr)
                GlobalScope.launch(Dispatchers.Main) {
                    authorLiveData.value = author
                    logger("ProfileManager").i("hasProfile")
                }
            }

        } catch (t: Throwable) {
            // Read or parse failures are logged and leave no profile.
            logger("ProfileManager").e(t)
            authorLiveData.value = null
        }
    }

    fun clearProfile() {
        authorLiveData.value = null
        // An empty string is what init treats as "no profile".
        GlobalStore.store.putString("profile", "").commit()
        DefaultPerfConfig.setEnabled(true)
        logger("ProfileManager").i("clear profile")
    }



    fun saveProfile(newAuthor: Author) {
        // Equality on the data class skips a redundant observer notification when the same profile
        // is saved again. Storage is still rewritten every time.
        if (authorLiveData.value != newAuthor) {
            authorLiveData.value = newAuthor
        }

        val adapter =
            MoshiHolder.moshi.adapter(Author::class.java)
        val profileStr = adapter.toJson(newAuthor)
        GlobalStore.store.putString("profile", profileStr).commit()
        logger("ProfileManager").i("save profile")
    }

    /**
     * updateLiveData is signalled first, even when profile is null. Fields are applied only if an
     * Author is already loaded; otherwise nothing is saved.
     */
    fun updateProfile(context: Context,profile: UserProfile?){
        updateLiveData.value=Any()
        if(profile!=null){
            val today = Calendar.getInstance()
            val currentYear = today.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, the birthday month is one-based
            val currentMonth = today.get(Calendar.MONTH) + 1
            val currentDay = today.get(Calendar.DAY_OF_MONTH)

            // Expects year-month-day joined by '-'. A missing or non-numeric year gives an age of 0,
            // and a missing month or day is treated as already passed this year.
            val dobParts = profile.mBirthday.orEmpty().split("-")
            // split always returns at least one part, so index 0 exists. An unparsable year falls
            // back to the current year.
            val birthYear = dobParts[0].toIntOrNull() ?: currentYear
            val birthMonth = dobParts.getOrNull(1)?.toIntOrNull() ?: 0
            val birthDay = dobParts.getOrNull(2)?.toIntOrNull() ?: 0

            var age = currentYear - birthYear


            // If the current month is before the birthday month, or if the current month  day is before the birth day,
            // we need to subtract one year from the age as the birthday hasn't occurred yet this year.
            if (currentMonth < birthMonth || (currentMonth == birthMonth && currentDay < birthDay)) {
                age--
            }
            // A birth year later than this year would give a negative age, so it is clamped to 0.
            if (age < 0) age = 0
            i("updateProfile "+ profile.mBirthday)
            val author=authorLiveData.value
            author?.let {
                // Avatar and oriAvatar share one AvatarMediaInfo built from the first icon, with
                // both numeric arguments 0.
                val avatarMediaInfo=AvatarMediaInfo(0, 0, profile.mIcons[0])
                // The copy keeps every Author field not listed. mExtraMap is parsed by Gson twice,
                // once for social and once for school.
                saveProfile(
                    author.copy(
                        nickName = profile.mNickName,
                        avatar= avatarMediaInfo,
                        oriAvatar=avatarMediaInfo,
                        constellation = profile.mConstellation,
                        age = age,
                        gender = GenderHelper.getGenderText(
                            context,
                            profile.isMale(),
                            profile.isFeMale()
                        ),
                        hlgId = profile.mUserDefineId,
                        social = Gson().fromJson(profile.mExtraMap, ProfileExtra::class.java).social,
                        school = Gson().fromJson(profile.mExtraMap, ProfileExtra::class.java).school,
                        selfIntroduction = profile.mIntro,
                        birthday = profile.mBirthday
                    )
                )
            }
        }
    }
}
