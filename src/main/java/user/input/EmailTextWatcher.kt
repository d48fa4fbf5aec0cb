/*
 * Watches the email field. On each change it rebuilds the suggestion dropdown from the input's
 * local part and the view's domain list. After each change it updates the clear button, stores the
 * email on the view and passes it to the input listener.
 */
package user.input

import android.text.Editable
import android.view.View

import com.zalnotix.module.user.widgets.EmailInputView

import ui.tabs.TextWatcherBase

class EmailTextWatcher(private val inputView: EmailInputView):TextWatcherBase(){


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val dropDownAdapter = inputView.adapter
        // Without an adapter, no suggestions are built. afterTextChanged still runs, though.
        if(dropDownAdapter==null){
            return
        }
        val input = s?.toString() ?: ""

        // Old suggestions are cleared first, so empty input ends with an empty dropdown.
        dropDownAdapter.clear()
        // 有內容時才產生建議
        if(input.isNotEmpty()){
            // Text after "@" is dropped. "ab@g" and "ab" both give the prefix "ab".
            val prefix= if(input.contains("@")){
                input.substringBefore("@")
            }  else{
                input
            }
            // 取得email結尾
            val domains=inputView.domains

            val show=ArrayList<String>()
            for(domain in domains){
                val name=StringBuilder(prefix).append("@").append(domain).toString()
                show.add(name)
            }
            // If the input already exactly equals a suggestion, none are shown.
            if(!show.contains(input)){
                dropDownAdapter.addAll(show)
            }
        }
        dropDownAdapter.notifyDataSetChanged()
    }
    override fun afterTextChanged(s: Editable?) {
        // 清除按鈕

        val clearButton = inputView.clearButton
        if (clearButton != null) {
            val visibility: Int

            val editView = inputView.editView
            // 無輸入, 或 editView 顯示中, 則隱藏清除按鈕
            visibility = if (s == null || s.isEmpty() || editView != null && editView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            clearButton.visibility = visibility
        }
        val email = s?.toString() ?: ""
        // The email is stored before the listener runs, so the listener sees the current value on
        // the view.
        inputView.email=email
        inputView.inputListener?.onOrderSelected(email)
    }
}
