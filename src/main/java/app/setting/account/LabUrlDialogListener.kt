/*
 * When OK is pressed, reads the text typed into the dialog's EditText and parses it once with
 * Uri.parse to get its scheme. The host opener supplies the activity used for every launch.
 */
package app.setting.account

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import com.zensarel.hlg.ui.scheme.H5Activity
import com.zensarel.hlg.ui.scheme.SchemeFilterActivity

/**
 * 输入链接弹窗的确认点击事件：http/https 链接用 H5 页面打开，其余交给 scheme 分发
 */
class LabUrlDialogListener(private val host: LabUrlDialogOpener, private val urlInput: EditText) :
    DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) {
      var url = Uri.parse(urlInput.text.toString())
      val schemeScheme = url.scheme
      if (schemeScheme == "http" || schemeScheme == "https") {
          // The raw typed text is passed on, not the parsed Uri.
          H5Activity.start(host.activity,
                  H5Activity.createLaunchModel(
                          urlInput.text.toString(),
                          ""))
      } else {
          val intent = Intent(host.activity.application, SchemeFilterActivity::class.java)
          // The intent carries FLAG_ACTIVITY_NEW_TASK and holds the parsed Uri as data for
          // SchemeFilterActivity.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          intent.data = url
          host.activity.startActivity(intent)
      }
  }
}
