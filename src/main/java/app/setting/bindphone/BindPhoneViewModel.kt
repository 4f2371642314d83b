/*
 * Holds the state of the phone-binding screens and calls AccountRepository to send SMS codes,
 * verify the original phone and bind a new one. Input fields live in MutableLiveData that views
 * and observers both read and write. Each network call runs in viewModelScope and posts its
 * outcome text to toastMessage. On success a call may also set a flag such as bindSuccess or
 * codeVerified. The resend countdown runs as a separate coroutine held in timerJob, so restarting
 * or cancelling it replaces the running one.
 */
package app.setting.bindphone

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.AccountRepository
import com.zensarel.hlg.MainApplication
import com.velbeno.utility.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BindPhoneViewModel(application: Application) : AndroidViewModel(application) {

    private val _smsVerified = MutableLiveData<Boolean>()
    private val _codeVerified = MutableLiveData<Boolean>()
    private val _bindSuccess = MutableLiveData<Boolean>()
    private val _countdown = MutableLiveData<Int>(0)
    /**
     * Only one countdown coroutine is kept, because startTimer cancels the previous one before
     * storing the new one.
     */
    private var timerJob: Job? = null

    var canSend = true
    var phoneNumber: String = ""
        set(value) {
            field = value

        }


    private val _originSmsCode = MutableLiveData<String>("")
    private val _newPhone = MutableLiveData<String>("")
    private val _newSmsCode = MutableLiveData<String>("")
    private val _toastMessage = MutableLiveData<String>()

    val smsVerified: MutableLiveData<Boolean> get() = _smsVerified
    val codeVerified: MutableLiveData<Boolean> get() = _codeVerified
    val bindSuccess: MutableLiveData<Boolean> get() = _bindSuccess
    val countdown: MutableLiveData<Int> get() = _countdown
    val originSmsCode: MutableLiveData<String> get() = _originSmsCode
    val newPhone: MutableLiveData<String> get() = _newPhone
    val newSmsCode: MutableLiveData<String> get() = _newSmsCode
    val toastMessage: MutableLiveData<String> get() = _toastMessage

    fun bindNewPhone() {
        // All three inputs must be non-empty, including the code from the original phone.
        // Otherwise only a toast is posted and no request is made.
        if (_newPhone.value.isNullOrEmpty() ||
           _newSmsCode.value.isNullOrEmpty() ||
            _originSmsCode.value.isNullOrEmpty()) {
            _toastMessage.value = getApplication<MainApplication>().getString(R.string.enter_valid_phone_code)
            return
        }
        viewModelScope.launch {

            try {
                AccountRepository.bindNewPhone(_newPhone.value!!,  _newSmsCode.value!!,
                     _originSmsCode.value!!, )
                _toastMessage.value =
                    getApplication<Application>().getString(R.string.bind_success)
                 _bindSuccess.value = true
            } catch (e: Throwable) {
               // A throwable with no message posts null here.
               _toastMessage.value = e.message
            }
        }
    }

    fun bindPhone() {
        // Unlike bindNewPhone, this does not require the original-phone code.
        if (_newPhone.value.isNullOrEmpty() || _newSmsCode.value.isNullOrEmpty()) {
            _toastMessage.value = getApplication<MainApplication>().getString(R.string.enter_valid_phone_code)
            return
        }

        viewModelScope.launch {
            try {
                AccountRepository.bindPhone(
                    phone = _newPhone.value!!,
                    smsCode = _newSmsCode.value!!
                )
                _toastMessage.value =
                    getApplication<Application>().getString(R.string.bind_success)
                _bindSuccess.value = true
            } catch (e: Throwable) {
                _toastMessage.value = e.message
            }
        }
    }


    // 启动60秒倒计时,每秒减一
    fun startTimer() {
        // The value is set to 60 before the loop so that counting starts from there. For example,
        // after three ticks observers see 57, and the loop ends when the value reaches 0, about 60
        // seconds later.
        _countdown.value = 60
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            while (_countdown.value!! > 0) {
                delay(1000)
                _countdown.value = _countdown.value!! - 1
            }
        }
    }

    fun cancelTimer() {
        timerJob?.cancel()
        _countdown.value = 0 // 重置倒计时状态
    }



    /**
     * 检查短信验证码是否完整输入
     */
    fun isSmsCodeComplete(): Boolean {
        // A null code, or any length other than 4, gives false.
        return _newSmsCode.value.let { it?.length == 4 }
    }

    fun sendSmsCode() {
        // With a null phone nothing is sent, but an empty string (the initial value) is still
        // passed on.
        _newPhone.value?.let { phone ->
            viewModelScope.launch {
                    try {
                        AccountRepository.sendSmsCode(phone)

                        _toastMessage.value =
                            getApplication<Application>().getString(R.string.sms_code_sent)
                    } catch (e: Throwable) {

                        _toastMessage.value = e.message
                    }
            }
        }
    }
    fun sendSmsCodeByUser() {
        viewModelScope.launch {
            try {
                // This takes no phone argument, unlike sendSmsCode.
                AccountRepository.sendSmsCodeByUser()
                _toastMessage.value =
                    getApplication<Application>().getString(R.string.sms_code_sent)
            } catch (e: Throwable) {
                _toastMessage.value = e.message
            }
        }
    }


    fun verifyOriginSmsCode() {
        _originSmsCode.value?.let {
            viewModelScope.launch {
                try {
                    AccountRepository.verifyOriginPhone(it)
                    _toastMessage.value =
                        getApplication<Application>().getString(R.string.verify_success)
                    // Success is signalled through codeVerified, while failure writes false to
                    // smsVerified.
                    _codeVerified.value = true
                } catch (e: Throwable) {
                    _smsVerified.value = false
                    _toastMessage.value = e.message
                }
            }
        }
    }



}
