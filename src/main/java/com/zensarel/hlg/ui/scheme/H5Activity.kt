/*
 * Hosts a web page in an H5Fragment, built from a LaunchModel passed as a Serializable intent
 * extra. Callers build the model with the companion helpers and start the activity in a new task.
 * onCreate inflates the layout and adds the fragment. It also waits for the first layout pass with
 * a real width. At that point it measures the bottom inset, pads the container by that amount and
 * creates a WebPageController sized by the status bar plus bottom height. Back presses and file
 * chooser results are routed to the controller held by WebViewModel. They do nothing extra while
 * that controller is null.
 */
package com.zensarel.hlg.ui.scheme

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import app.common.main.h5.WebPageController
import app.web.hybrid.WebViewModel
import app.common.DisplayUtils as DisplayUtils2
import app.permission.PermissionHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.kwai.yoda.model.LaunchModel
import com.zensarel.hlg.R

/**
 * Registers the activity under this ARouter path, so it can be opened by path as well as by
 * launch.
 */
@Route(path = "/scheme/web")
class H5Activity : FragmentActivity() {
    /**
     * Stays null until the first layout pass with a nonzero container width, which is why
     * onDestroy uses a safe call.
     */
    private var h5Delegate: WebPageController? = null
    val viewModel by viewModels<WebViewModel>()

    companion object{
        fun launch(context: Context, launchModel: LaunchModel){
            val intent = Intent(context, H5Activity::class.java)
            intent.putExtra("model",launchModel)
            // NEW_TASK lets callers start the activity from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)

        }

        /**
         * 构造默认样式的网页启动参数
         */
        fun buildLaunchModel(url :String,title:String) : LaunchModel{
            // The top bar position and slide-back behavior are both set to "default". The title is
            // the one the caller passes.
            val builder = LaunchModel.Builder(url)
                .setTitle(title)
                .setTopBarPosition("default")
                .setSlideBackBehavior("default")
            return builder.build()
        }

        // Other screens call the two above by these names.
        fun start(context: Context, launchModel: LaunchModel) = launch(context, launchModel)

        // start, navigate and createLaunchModel only forward to launch and buildLaunchModel.
        fun navigate(context: Context, launchModel: LaunchModel) = launch(context, launchModel)

        fun createLaunchModel(url: String, title: String) = buildLaunchModel(url, title)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 文件选择结果
        if(requestCode == 200){
            // The result is forwarded only from the permission callback, after the read-storage
            // check.
            PermissionHelper.requestPermissionsIfNeeded(
                this,
                supportFragmentManager,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                { _, grantResults, _, _ ->
                    val isPermissionGranted = grantResults.all { isGranted ->
                        isGranted== PackageManager.PERMISSION_GRANTED
                    }
                    if (isPermissionGranted) {
                        viewModel.controller?.handleFileChooserResult(requestCode,resultCode,data)
                    } else {
                        // The result is forwarded in both branches. A denial only adds the toast.
                        viewModel.controller?.handleFileChooserResult(requestCode,resultCode,data)
                        Toast.makeText(
                            this,
                            getString(R.string.need_Permission),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            )
        }
    }

    override fun onBackPressed() {
        // 交给网页控制器处理返回键
        val handled = viewModel.controller?.handlePhysicalBack() ?: false
        if(!handled){
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492908)

        // 检测系统状态栏以及导航栏高度
        findViewById<FrameLayout>(R.id.h5Container).viewTreeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                findViewById<FrameLayout>(R.id.h5Container)?.let {
                    // Early layout passes can report width 0. The listener stays registered until
                    // a pass with a real size.
                    if(it.width > 0){
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && findViewById<FrameLayout>(R.id.h5Container)?.rootWindowInsets != null) {
                            // 1. 安卓10及以上系统：使用 WindowInsets 获取底部导航栏高度
                            val rootInsets = WindowInsetsCompat.toWindowInsetsCompat(it.rootWindowInsets)
                            // Example: status bar 24 px and bottom inset 48 px give the controller
                            // 72 px and the container 48 px of bottom padding.
                            val bottomGestureNavHeight = rootInsets.systemWindowInsets.bottom
                            h5Delegate = WebPageController(this@H5Activity,DisplayUtils2.getStatusBarHeight(this@H5Activity)+(bottomGestureNavHeight))
                            findViewById<FrameLayout>(R.id.h5Container)?.setPadding(0, 0, 0, bottomGestureNavHeight)

                        } else {
                            // 2. 其他情况：直接获取导航栏高度
                            val bottomNavHeight = DisplayUtils2.getNavigationBarHeight(this@H5Activity)
                            h5Delegate = WebPageController(this@H5Activity,DisplayUtils2.getStatusBarHeight(this@H5Activity)
                                    +(bottomNavHeight))
                            findViewById<FrameLayout>(R.id.h5Container)?.setPadding(0, 0, 0, bottomNavHeight)
                        }

                        // Removed after the first measured pass, so the controller and padding are
                        // set only once.
                        it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            }
        })

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The cast to a non-null LaunchModel requires the "model" extra, which launch always puts.
        val model = intent.getSerializableExtra("model") as LaunchModel
        fragmentTransaction.replace(R.id.h5Container, H5Fragment.newInstance(model))
        fragmentTransaction.commit()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the controller only if the layout listener ever created it.
        h5Delegate?.destroy()
    }
}
