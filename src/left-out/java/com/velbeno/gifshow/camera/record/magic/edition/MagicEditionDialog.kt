/*
 * Shows a full-screen dialog with one input row for each user-editable element of a private copy
 * of a MagicEditionDialogModel. Each row is a text box, a date row or a location label, and each
 * is run by a nested presenter class. The text and date presenters write the user's value back
 * into their element's content field, so all rows share the copied model as state. Text rows store
 * trimmed text and date rows store epoch seconds as a decimal string. Tapping OK checks that no
 * user-input element is empty, then passes the copy to the OnInfoCompleteListener; otherwise it
 * shows a toast over the dialog.
 */
package com.velbeno.gifshow.camera.record.magic.edition

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.kwai.library.widget.dialog.KwaiDialog
import com.velbeno.gifshow.locate.KwaiLayoutInflater
import com.velbeno.gifshow.record.R
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.utility.Log
import com.velbeno.utility.ViewUtil
import lib.picker.view.time.TimePickerView
import lib.kit.core.env.AppEnv
import lib.kit.core.json.gson.Gsons
import g.u.s.a.j.toast.ToastPopup
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The model passed in is only read to build the copy, so callers must take edited values from the
 * onComplete argument and never from their own instance.
 */
class MagicEditionDialog(context: Context, magicEditionDialogModel: MagicEditionDialogModel) : KwaiDialog(context) {
    private val mContext = context
    private var mBtnOk: Button? = null
    /**
     * Assigned in onCreate before initView runs, so the picker callbacks that initView creates can
     * change this panel's margin.
     */
    private var mDialogView: View? = null

    // 通过 JSON 序列化复制一份 model，不修改传入的原对象
    private val mModel: MagicEditionDialogModel = Gsons.GSON.fromJson(Gsons.GSON.toJson(magicEditionDialogModel),MagicEditionDialogModel::class.java)
    /**
     * When no listener is set, ok still validates but a complete model goes nowhere.
     */
    private var mOnInfoCompleteListener: OnInfoCompleteListener? = null
    fun setOnInfoCompleteListener(listener: OnInfoCompleteListener?) {
        this.mOnInfoCompleteListener = listener
    }


    /**
     * Bound to taps on the full-screen root, so tapping outside a field closes the keyboard.
     */
    fun hideSoftInput(){
        ViewUtil.hideSoftInput(window)
    }

    /**
     * Rows are created in element order, with root passed as the parent view; elements with
     * isUserInput false get no row. Presenter objects are not stored and stay reachable only
     * through the listeners they register on their views.
     */
    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = mModel.title
        // 根据 elements 添加需要用户输入的组件
        val root = findViewById<LinearLayout>(R.id.root)
        for (element in mModel.elements) {
            if (!element.isUserInput) {
                continue
            }
            if (element.type == TEXT) {
                // 文本输入框
                val view = KwaiLayoutInflater.inflate(mContext, R.layout.magic_edition_dialog_edit, root)
                val textWidgetPresenter = EditWidgetPresenter(view, element)
                textWidgetPresenter.setOnTextChangedListener(object : OnTextCompleteListener {
                    override fun onTextComplete(text: String) {
                    }
                })
            } else if (element.type == DATE) {
                // 时间选择
                val view = KwaiLayoutInflater.inflate(mContext, R.layout.magic_edition_dialog_date, root)
                // The callback sets the panel's bottom margin to 100 through CommonUtil.dip2px on
                // shown and back to 0 on hide.
                DateWidgetPresenter(mContext, view, element, window,this, object : OnPickerStatusChangedListener {
                    override fun shown() {
                        updateDialogBottomMargin(100F)
                    }

                    override fun hide() {
                        updateDialogBottomMargin(0F)
                    }
                })
            } else if (element.type == LOCATION) {
                // A location row is only built for non-empty content, and it reuses the date
                // layout because the presenter writes into its tv_date view. An empty location
                // element marked as user input gets no row, but isInfoComplete still counts it as
                // empty.
                if (element.content != null && element.content.isNotEmpty()) {
                    // 地点展示，content 为 LocationInfo 的 JSON
                    val location = KwaiLayoutInflater.inflate(mContext, R.layout.magic_edition_dialog_date, root)
                    val locationPresenter = LocationWidgetPresenter(location, element)
                }
            } else {
                // 不应该走到这里
                Log.e(TAG, "wrong ui type")
            }
        }
    }


    /**
     * Stops at the first user-input element with empty content. Text rows trim before storing, so
     * a field holding only spaces counts as empty. Elements that are not user input are ignored,
     * and an empty element list passes.
     */
    private fun isInfoComplete(): Boolean {
        // 判断内容是否为空
        for (element in mModel.elements) {
            if (element.content.isEmpty() && element.isUserInput) {
                // 存在空的项则不能提交
                return false
            }
        }
        return true
    }


    /**
     * The dialog is not dismissed here; closing it after a complete submit is left to the
     * listener.
     */
    private fun ok() {
        Log.d(TAG, "final submit data: $mModel")
        if (!isInfoComplete()) {
            // 信息不完整
            Log.i(TAG,"请输入完整信息")
            val builder: ToastPopup.ToastBuilder = ToastPopup.getDefaultBuilder()
            builder.setContent(context.resources.getString(R.string.magic_edition_toast))
            // Using the dialog's decor view as the container places the toast above the dialog
            // rather than behind it in the activity window.
            builder.setContainer(window.decorView as ViewGroup)
            ToastPopup.create(builder)
            return
        }
        mOnInfoCompleteListener?.onComplete(mModel)
    }

    /**
     * Assigning layoutParams back to the view makes it request a new layout, so the margin change
     * takes effect.
     */
    private fun updateDialogBottomMargin(toMargin: Float) {
        val layoutParams = mDialogView?.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = CommonUtil.dip2px(toMargin)
        mDialogView?.layoutParams = layoutParams
    }

    /**
     * For example, an empty string dims the button to 0.5 alpha and any other text restores 1.
     */
    private fun updateOKStatus(status: String) {
        if (status.isEmpty()) {
            mBtnOk?.alpha = 0.5F
        } else {
            mBtnOk?.alpha = 1F
        }
    }

    /**
     * requestFeature has to come before setContentView, which Android requires. The transparent
     * background and MATCH_PARENT size let the layout's own panel be the only visible box.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.dialog_magic_edition)
        // 设置背景透明
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置弹窗显示的大小，此处为全屏显示
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)

        // Closing never calls the completion listener.
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<View>(R.id.fl_dialog_root).setOnClickListener { hideSoftInput() }
        // 对话框 view，日期选择器弹出时调整其底部边距
        mDialogView = findViewById(R.id.ll_dialog)
        // Runs after setContentView and after mDialogView is assigned, because it looks up views
        // in the content and its date callbacks change that panel.
        initView()

        // ok
        mBtnOk = findViewById(R.id.btn_ok)
        mBtnOk?.setOnClickListener { ok() }
    }


    /**
     * Binds one EditText to an element: every edit updates the counter, the clear button and the
     * element's content.
     */
    class EditWidgetPresenter(val view: View, val mModel: MagicEditionDialogModel.Element) {
        var mTextCompleteListener: OnTextCompleteListener? = null
        var mIvClear: ImageView? = null
        var mTvCount: TextView? = null
        /**
         * When maxTextCount is 0 or less, no length filter is set, so this default only feeds the
         * counter, and text can pass it (for example "12/10").
         */
        var mMaxLength = DEFAULT_MAX_LENGTH // 服务端下发 maxTextCount 大于 0 时会被覆盖


        fun setOnTextChangedListener(listener: OnTextCompleteListener?) {
            mTextCompleteListener = listener
        }

        init {
            val etContent = view.findViewById<EditText>(R.id.et_content)
            etContent.setOnClickListener { etContent.isCursorVisible = true }

            mTvCount = view.findViewById(R.id.tv_content_count)
            val maxTextCount = mModel.maxTextCount
            // 设置输入框最大长度
            if (maxTextCount > 0) {
                mMaxLength = maxTextCount
                etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mMaxLength))
                // With maxTextCount 20 this shows "0/20" at first; editStatusChanged below then
                // rewrites it with the real starting length.
                mTvCount?.text = String.format(CONTENT_COUNT_FORMAT, 0, mMaxLength)
            }

            // Set before the TextWatcher is added, so the starting content does not fire
            // afterTextChanged and is stored as given, untrimmed.
            etContent.setText(mModel.content)
            etContent.setSelection(etContent.text.toString().length)
            etContent.hint = mModel.placeholder //设置输入提示

            //设置初始状态
            mIvClear = view.findViewById(R.id.iv_edit_clear)
            // This is the only call with isShowCount true. Non-empty starting text shows the clear
            // button and hides the counter; empty text shows the counter.
            editStatusChanged(etContent.text.toString(), true)

            // 点击清楚输入框内容
            mIvClear?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    etContent.isCursorVisible = true
                    // By click time the watcher is attached, so this fires afterTextChanged, which
                    // sets content to "" before the explicit call repeats the same UI update.
                    etContent.setText("")
                    editStatusChanged(etContent.text.toString(), false)
                    ViewUtil.showSoftInput(this@EditWidgetPresenter.view.context, etContent, false)
                }
            })
            etContent.addTextChangedListener(object : TextWatcher {
                override public fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override public fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    Log.d(TAG, "afterTextChanged: $s")
                    // Passing false means that while typing the counter is always visible and the
                    // clear button hidden.
                    editStatusChanged(s.toString(), false)
                    // trim 处理头尾空字符
                    mModel.content = s.toString().trim()
                    // The listener gets the untrimmed text, while content holds the trimmed form.
                    mTextCompleteListener?.onTextComplete(s.toString())
                }
            })
        }

        /**
         * The clear button appears only for non-empty text with isShowCount true; otherwise the
         * counter shows. The counter reads "length/max", so 7 characters with max 10 gives "7/10".
         * It turns red only when the length equals max exactly.
         */
        private fun editStatusChanged(s: String, isShowCount: Boolean) {
            //只有输入长度不为0时才显示清除按钮
            if (s.isEmpty() || !isShowCount) {
                mIvClear?.visibility = View.GONE
                mTvCount?.visibility = View.VISIBLE
            } else if (isShowCount) {
                mIvClear?.visibility = View.VISIBLE
                mTvCount?.visibility = View.GONE
            }
            mTvCount?.text = String.format(CONTENT_COUNT_FORMAT, s.length, mMaxLength)
            if (s.length == mMaxLength) {
                mTvCount?.setTextColor(ContextCompat.getColor(AppEnv.get().appContext,R.color.kwai_text_color_red))
            } else {
                mTvCount?.setTextColor(ContextCompat.getColor(AppEnv.get().appContext,R.color.status_gray))
            }
        }
    }

    /**
     * Shows "name yyyy-MM-dd" in tv_date, or only the name when content is empty. A tap goes
     * through showDate to showSystemDatePicker.
     */
    class DateWidgetPresenter(val context: Context, val view: View, val model: MagicEditionDialogModel.Element, val window: Window, val dialog: MagicEditionDialog, listener: OnPickerStatusChangedListener?) {

        /**
         * Builds a new formatter on each call, using the device's default locale and time zone.
         */
        private fun formatDate(date: Date): String {
            val sdf = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
            return sdf.format(date)
        }

        /**
         * Only context, view and element are forwarded; the window and listener arguments are not
         * used on this path.
         */
        private fun showDate(context: Context, view: TextView, element: MagicEditionDialogModel.Element, window: Window, listener: OnPickerStatusChangedListener?) {
            showSystemDatePicker(context, view, element)
        }

        init {
            val tvDate = view.findViewById<TextView>(R.id.tv_date)
            val c = Calendar.getInstance()
            // content holds epoch seconds as a decimal string, so it is scaled to milliseconds;
            // for example "86400" becomes 86400000 ms. Non-numeric content makes toLong throw
            // here; empty content keeps the current time and shows only the name.
            if (model.content.isNotEmpty()) c.timeInMillis = model.content.toLong() * 1000
            val data = model.name
            val date = c.time
            tvDate.text = if (model.content.isEmpty()) data else "$data ${formatDate(date)}"
            tvDate.setOnClickListener { showDate(context, tvDate, model, window, listener) }
        }

        /**
         * Uses the same seconds-to-milliseconds reading as init. The selectable range starts at
         * the current time, and shown is called after show so the dialog panel is lifted.
         */
        fun showDatePicker(context: Context, textView: TextView?, model: MagicEditionDialogModel.Element, window: Window,listener: OnPickerStatusChangedListener?) {
            //条件选择器
            val pvTime = TimePickerView()
            pvTime.setTitleText(model.selectDateTitle)
            val selectedDate = Calendar.getInstance()
            if (model.content.isNotEmpty()) selectedDate.timeInMillis = model.content.toLong() * 1000
            pvTime.setDate(selectedDate)
            pvTime.setType(booleanArrayOf(true, true, true, false, false, false))
            //时间选择后回调
            pvTime.setOnSelectListener(object : TimePickerView.OnTimeSelectListener {
                override fun onCancel() {
                    listener?.hide()
                }

                override fun onSelected(date: Date, v: View?) {
                    textView?.text = "${model.name} ${formatDate(date)}"
                    // Integer division drops the milliseconds, so 1500 ms is stored as "1".
                    model.content = "${date.time/1000}"
                    listener?.hide()
                }
            })
            // 设置背景
            pvTime.setBackgroundRes(R.drawable.picker_view_common_bg)
            // 设置时间格式
            pvTime.setItemMode(0)
            //可选起止范围
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            endDate.set(2100, 0, 1, 1, 1)
            pvTime.show(context, window, startDate, endDate)
            listener?.shown()
        }

        /**
         * Opens at the stored date, or today when content is empty. Android's DatePickerDialog
         * uses 0-based months like Calendar, so MONTH is passed through unchanged. Cancelling
         * leaves content as it was.
         */
        fun showSystemDatePicker(context: Context, textView: TextView?, model: MagicEditionDialogModel.Element) {
            val calendar: Calendar = Calendar.getInstance()
            if (model.content.isNotEmpty()) calendar.timeInMillis = model.content.toLong() * 1000
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val listener = object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePicker?, yearD: Int, month: Int, dayOfMonth: Int) {
                    // Only year, month and day are replaced on the same calendar, so the stored
                    // time of day, or the current one, carries into the saved seconds.
                    calendar.set(Calendar.YEAR, yearD);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    val time = calendar.time
                    textView?.text = "${model.name} ${formatDate(time)}"
                    model.content = "${time.time/1000}"
                }
            }
            val dateDialog = DatePickerDialog(context, listener, year, month, day);
            dateDialog.show()
        }
    }

    /**
     * Read-only row: content is parsed as LocationInfo JSON and never written back. For example,
     * name "Loc", province "A" and city "B" gives "Loc: A B". A province without a city leaves a
     * trailing space, and an empty name drops the prefix.
     */
    class LocationWidgetPresenter(val view: View, val mModel: MagicEditionDialogModel.Element) {

        init {
            val locationInfo = Gsons.GSON.fromJson(mModel.content, LocationInfo::class.java)
            val tvDate = view.findViewById<TextView>(R.id.tv_date)

            val sb = StringBuilder()
            if (locationInfo.province != null) {
                sb.append("${locationInfo.province} ")
            }
            if (locationInfo.city != null) {
                sb.append(locationInfo.city)
            }
            val data = if (mModel.name.isNotEmpty()) "${mModel.name}: " else ""
            tvDate.text = "$data$sb"
        }
    }

    /**
     * TEXT, DATE and LOCATION are compared with element.type in initView to choose a row type.
     */
    companion object {
        const val TAG = "MagicEditionDialog"

        const val TEXT = "text"
        const val DATE = "date"
        const val LOCATION = "location"

        const val CONTENT_COUNT_FORMAT = "%d/%d"

        const val DATE_FORMAT = "yyyy-MM-dd"

        const val DATA_ID = "dataId"
        const val DATA = "data"
        const val ID = "id"

        const val DEFAULT_MAX_LENGTH = 10

        interface OnTextCompleteListener {
            fun onTextComplete(text: String)
        }

        // dateUI 输入框

        interface OnPickerStatusChangedListener {
            fun shown()
            fun hide()
        }

        // locationUI 输入框
         class LocationInfo(val province: String?, val city: String?, val preciseLocation: String?)

         /**
          * Receives the dialog's copied model after every user-input element has non-empty
          * content.
          */
         interface OnInfoCompleteListener {
            fun onComplete(model: MagicEditionDialogModel)
        }
    }
}
