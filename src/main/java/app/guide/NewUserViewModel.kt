/*
 * Holds a new user's profile form as LiveData and submits it. The UI writes email, nickname,
 * birthday, city and headPath. editProfile reads them through the *Text getters, which turn null
 * into an empty string, uploads the picked image first when headPath is set, sends the profile,
 * and passes the returned profile to ProfileManager. A failure at any step is published through
 * error as the throwable's message.
 */
package app.guide

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.AccountRepository
import app.api.UploadRepository
import app.common.ProfileManager
import com.velbeno.passport.model.UserProfileResponse
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class NewUserViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val email: MutableLiveData<String> = MutableLiveData<String>()

    @JvmField
    var nickname: MutableLiveData<String> = MutableLiveData<String>()

    @JvmField
    var birthday: MutableLiveData<String> = MutableLiveData<String>()

    @JvmField
    var city: MutableLiveData<String> = MutableLiveData<String>()

    @JvmField
    var headPath: MutableLiveData<String> = MutableLiveData<String>()

    @JvmField
    val error = MutableLiveData<String?>()

    fun getBirthdayData(): MutableLiveData<String> {
        return birthday
    }

    /**
     * Null and empty values both become "", so the request never carries null; nicknameText and
     * cityText follow the same rule.
     */
    val birthdayText: String
        get() = if (birthday.value == null || birthday.value!!.length == 0) "" else birthday.value.toString()

    fun getHeadPathData(): MutableLiveData<String> {
        return headPath
    }

    fun getEmailData(): MutableLiveData<String> {
        return email
    }

    fun getErrorData(): MutableLiveData<String?> {
        return error
    }

    fun getNicknameData(): MutableLiveData<String> {
        return nickname
    }

    val nicknameText: String
        get() = if (nickname.value == null || nickname.value!!.length == 0) "" else nickname.value.toString()

    /**
     * Steps run in order inside one coroutine on its own MainScope: the upload (only when headPath
     * is non-empty), then the profile edit using the upload key, then the local profile update. An
     * exception at any step skips the steps after it.
     */
    fun editProfile() {
        val vm: NewUserViewModel = this
        MainScope().launch {
            try {
                val coverKey: String = if (headPath.value == null || headPath.value!!.length == 0) "" else UploadRepository.uploadImage(getApplication(), headPath.value!!)
                val response: UserProfileResponse? = AccountRepository.editProfile(coverKey, vm.nicknameText, vm.birthdayText, "", "", vm.cityText, "", "", "", "", "")
                ProfileManager.instance.updateProfile(getApplication(), response?.userProfile)
            } catch (throwable: Throwable) {
                // MainScope runs on the main thread, so setValue is allowed here; observers
                // receive null when the throwable has no message.
                vm.error.setValue(throwable.message)
            }
        }
    }

    fun getCityData(): MutableLiveData<String> {
        return city
    }

    val cityText: String
        get() = if (city.value == null || city.value!!.length == 0) "" else city.value.toString()

    companion object
}
