package base

import android.app.Dialog
import android.content.Context
import android.os.Bundle

/**
 * A dialog laid out from [getLayout]; once created it runs [initView], [initData] and
 * [initListener] in that order.
 */
abstract class BaseDialog(context: Context?) : Dialog(context!!) {

    abstract fun getLayout(): Int

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayout())
        initView()
        initData()
        initListener()
    }
}
