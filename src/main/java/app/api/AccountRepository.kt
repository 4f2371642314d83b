/*
 * Turns callback-based passport service calls into suspend functions that return a value or throw.
 * Each method switches to the IO dispatcher and parks the coroutine with suspendCoroutine. It then
 * starts one call on the shared PassportManager service and resumes from the RequestCallback: on
 * success it resumes with the response or Unit, and on failure it throws a KwaiException. The
 * object keeps no state between calls, so methods can be called in any order. Callers must catch
 * KwaiException.
 */
package app.api

import com.kwai.middleware.login.model.BindListResponse
import com.kwai.middleware.login.model.BindResponse
import com.kwai.middleware.login.model.EmptyResponse
import com.kwai.middleware.login.model.UnBindResponse
import com.velbeno.retrofit.model.KwaiException
import com.kwai.middleware.login.model.LoginInfo
import com.velbeno.passport.PassportManager
import com.velbeno.passport.model.UserProfileResponse
import com.google.gson.Gson
import com.zensarel.hlg.model.profile.ProfileExtra
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Stateless singleton. Every method builds a fresh callback and touches nothing but the
 * PassportManager instance.
 */
object AccountRepository {
        /**
         * Returns Unit and drops the response. The first argument, 656, is the only value that
         * separates this call from sendSmsCode, which passes 959.
         */
        suspend fun getSmsCode(phone:String){
            withContext(Dispatchers.IO){
                // The coroutine stays suspended until the service calls back. Nothing here sets a
                // timeout, so the caller waits as long as the callback takes.
                suspendCoroutine {
                    // The country prefix is always "+86", so the phone argument is sent alongside
                    // it rather than carrying its own prefix.
                    PassportManager.getInstance().passportApiService.sendSmsCode(656, "+86", phone, false, object :RequestCallback<EmptyResponse?>(){
                        override fun onSuccess(data: EmptyResponse?) {
                            it.resume(Unit)
                        }

                        override fun onFailed(error: KwaiException?) {
                            // A null error is swapped for a new KwaiException, so a failure always
                            // reaches the caller as a thrown exception, never as a silent resume.
                            it.resumeWithException(error?: KwaiException())
                        }

                    })
                }
            }
        }
        /**
         * Same flow as getSmsCode, differing only in the first argument, 959 instead of 656.
         */
        suspend fun sendSmsCode(phone:String){
            withContext(Dispatchers.IO){
                suspendCoroutine {
                    PassportManager.getInstance().passportApiService.sendSmsCode(959, "+86", phone, false,object : RequestCallback<EmptyResponse?>(){
                        override fun onSuccess(data: EmptyResponse?) {
                            it.resume(Unit)
                        }

                        override fun onFailed(error: KwaiException?) {
                            it.resumeWithException(error?:KwaiException())
                        }

                    })
                }
            }
        }
        /**
         * Takes no phone number. Only 958 and the false flag are forwarded, and the result is
         * Unit.
         */
        suspend fun sendSmsCodeByUser(){
            withContext(Dispatchers.IO){
                suspendCoroutine {
                    PassportManager.getInstance().passportApiService.sendSmsCodeByUser(958, false,object : RequestCallback<EmptyResponse?>(){
                        override fun onSuccess(data: EmptyResponse?) {
                            it.resume(Unit)
                        }

                        override fun onFailed(error: KwaiException?) {
                            it.resumeWithException(error?: KwaiException())
                        }

                    })
                }
            }
        }
        /**
         * Resumes with the callback's data as given. A success that carries null returns null, so
         * callers must treat null as a separate outcome from a thrown failure.
         */
        suspend fun loginByPhone(phone:String,sms:String):LoginInfo?=withContext(Dispatchers.IO){
            suspendCoroutine {
                PassportManager.getInstance().passportApiService.loginByPhone(
                    "+86",phone,sms,"",object :RequestCallback<LoginInfo?>(){
                        override fun onSuccess(data: LoginInfo?) {
                            it.resume(data)
                        }

                        override fun onFailed(error: KwaiException?) {
                            it.resumeWithException(error?:KwaiException())
                        }

                    }
                )
            }
        }
        /**
         * The BindResponse is dropped, and the call completes with Unit once the service reports
         * success.
         */
        suspend fun verifyOriginPhone(smsCode:String)= withContext(Dispatchers.IO){
            suspendCoroutine {
                PassportManager.getInstance().passportApiService.verifyOriginPhone(smsCode,object :RequestCallback<BindResponse?>(){
                    override fun onSuccess(data: BindResponse?) {
                        it.resume(Unit)
                    }

                    override fun onFailed(error: KwaiException?) {
                        it.resumeWithException(error?: KwaiException())
                    }
                })
            }
        }
       /**
        * Seven of the profile fields are forwarded as nullable strings. Social and school are not
        * sent on their own. The upload token goes first.
        */
       suspend fun editProfile(uploadToken:String,nickname: String?, gender: String?, constellation: String?, signature: String?,
                       birth: String?,
                       locale: String?, intro: String?, social: String?, hlgID: String?, school: String?)
            = withContext(Dispatchers.IO){
           suspendCoroutine {
               // The arguments are positional and must match the service signature. hlgID is
               // passed before the extra JSON, unlike the parameter list order. Social and school
               // are wrapped in a ProfileExtra and serialised with a new Gson instance into one
               // JSON string.
               PassportManager.getInstance().passportApiService.updateUserProfile(
                   uploadToken,
                   nickname,
                   gender,
                   constellation,
                   signature,
                   birth,
                   locale,
                   intro,hlgID,Gson().toJson(ProfileExtra(social,school)).toString(),object:RequestCallback<UserProfileResponse>(){
                       // Also maps a null error to a new KwaiException so the caller always gets a
                       // throwable.
                       override fun onFailed(error: KwaiException?) {
                           it.resumeWithException(error?: KwaiException())
                       }

                       // The type parameter is non-null, yet onSuccess receives a nullable value.
                       // That value is resumed as is, so the function's result is
                       // UserProfileResponse?.
                       override fun onSuccess(data: UserProfileResponse?) {
                           it.resume(data)
                       }
                   })
           }
       }
        /**
         * Binds a number with its SMS code under the fixed "+86" prefix and returns Unit.
         */
        suspend fun bindPhone(phone:String,smsCode:String) =withContext(Dispatchers.IO){
            suspendCoroutine {
                PassportManager.getInstance().passportApiService.bindPhone("+86",phone,smsCode,object:RequestCallback<BindResponse?>(){
                    override fun onSuccess(data: BindResponse?) {
                        it.resume(Unit)
                    }

                    override fun onFailed(error: KwaiException?) {
                        it.resumeWithException(error?: KwaiException())
                    }

                })
            }
        }
        /**
         * Forwards two codes: smsCode for the new number and originSmsCode for the current one.
         * Both pass through unchanged in that order.
         */
        suspend fun bindNewPhone(phone: String,smsCode: String,originSmsCode:String)=withContext(Dispatchers.IO){
            suspendCoroutine {
                PassportManager.getInstance().passportApiService.bindNewPhone("+86",phone,smsCode,originSmsCode,object:RequestCallback<BindResponse?>(){
                    override fun onSuccess(data: BindResponse?) {
                        it.resume(Unit)
                    }

                    override fun onFailed(error: KwaiException?) {
                        it.resumeWithException(error?: KwaiException())
                    }

                })
            }
        }
        /**
         * Binds a third-party account from an authorisation code. The BindResponse is discarded,
         * leaving Unit.
         */
        suspend fun bindSnsCode(appId:String,code:String)=withContext(Dispatchers.IO){
            suspendCoroutine {
                PassportManager.getInstance().passportApiService.bindSnsCode(appId,code,object:RequestCallback<BindResponse?>(){
                    override fun onSuccess(data: BindResponse?) {
                        it.resume(Unit)
                    }

                    override fun onFailed(error: KwaiException?) {
                        it.resumeWithException(error?: KwaiException())
                    }

                })
            }
        }
        /**
         * Same as bindSnsCode but sends a token instead of a code. The continuation is named c
         * here, with the same behaviour.
         */
        suspend fun bindSnsToken(appId: String, token:String )=withContext(Dispatchers.IO){
            suspendCoroutine { c ->
                PassportManager.getInstance().passportApiService.bindSnsToken(appId,token,object:RequestCallback<BindResponse?>(){
                    override fun onSuccess(data: BindResponse?) {
                        c.resume(Unit)
                    }

                    override fun onFailed(error: KwaiException?) {
                        c.resumeWithException(error?: KwaiException())
                    }

                })
            }
        }
        /**
         * Forwards all four values to mobileQuickLogin without change, including the integer
         * operator type. Like loginByPhone, it returns LoginInfo?, which may be null on success.
         */
        suspend fun oneClickLogin(appId:String,operatorType:Int,token:String,code:String)= withContext(Dispatchers.IO){
            suspendCoroutine { c ->
                PassportManager.getInstance().passportApiService.mobileQuickLogin(appId,operatorType,token,code,object:RequestCallback<LoginInfo?>(){
                    override fun onSuccess(data: LoginInfo?) {
                        c.resume(data)
                    }

                    override fun onFailed(error: KwaiException?) {
                        c.resumeWithException(error?: KwaiException())
                    }

                })
            }
        }
        /**
         * The callback's type is non-null but its data is nullable, so this returns
         * BindListResponse? and callers must handle null.
         */
        suspend fun getSnsBindList()=withContext(Dispatchers.IO){
            suspendCoroutine { c->
                PassportManager.getInstance().passportApiService.getSnsBindList(object:RequestCallback<BindListResponse>(){
                    override fun onSuccess(data: BindListResponse?) {
                        c.resume(data)
                    }

                    override fun onFailed(error: KwaiException?) {
                        c.resumeWithException(error?: KwaiException())
                    }

                })
            }
        }
        /**
         * Calls requestLoginToken and returns the LoginInfo? it yields. This object does not store
         * it, so saving the new token is left to the caller.
         */
        suspend fun refreshToken()= withContext(Dispatchers.IO){
            suspendCoroutine { c->
                PassportManager.getInstance().passportApiService.requestLoginToken(object:RequestCallback<LoginInfo?>(){
                    override fun onSuccess(data: LoginInfo?) {
                        c.resume(data)
                    }

                    override fun onFailed(error: KwaiException?) {
                        c.resumeWithException(error?: KwaiException())
                    }

                })
            }
        }
        /**
         * Passes the SNS type string as given and discards the UnBindResponse. Completion with
         * Unit means the service reported success.
         */
        suspend fun unbindSns(snsType:String)=withContext(Dispatchers.IO){
            suspendCoroutine { c->
                PassportManager.getInstance().passportApiService.unbindSns(snsType,object:RequestCallback<UnBindResponse?>(){
                    override fun onSuccess(data: UnBindResponse?) {
                        c.resume(Unit)
                    }

                    override fun onFailed(error: KwaiException?) {
                        c.resumeWithException(error?: KwaiException())
                    }

                })
            }
        }
}
