/*
 * Builds each dropdown row through ArrayAdapter, then replaces the tvKey text with a possibly
 * coloured version of the item.
 */
package user.input

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zalnotix.module.user.R

import app.util.SpanTextUtils

/**
 * email 下拉建議的 adapter, 含 @ 的項目以 ct_text_h2 顏色處理 @ 前的文字
 */
class EmailSuggestAdapter(context: Context,resource: Int,objects: List<String?>?) :ArrayAdapter<String?>(context,resource,objects!!){

    /**
     * The row layout must contain a TextView with id tvKey.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View{
       var view= super.getView(position, convertView, parent)

        val textView=view.findViewById<TextView>(R.id.tvKey)
        val item=getItem(position)
        // Null items keep whatever text the superclass bound.
        if(item==null){
            return view
        }  else {
            var text:CharSequence=item
            if(item.contains("@")){
                var prefix:String=item.substringBefore("@")
                text= SpanTextUtils.buildColoredText(ContextCompat.getColor(context, R.color.ct_text_h2),item,prefix)
            }
            // 設置文字
            textView.text=text
            return view
        }


    }
}
