// Type 0 and the else type of FunctionDispatcher from another version: nothing constructs them (WebFragment constructs types 1 and 2; 3 is kept); type 0 (GptResultPresenter.selectSecondInfo) only kept the dispatcher, and so WebFragment, waiting on GptResultPresenter; the else type names source.DataSource, helpers.IoUtils, defaults.DefaultMapper and callbacks.FailureCallback, which exist nowhere; moved out unchanged so that FunctionDispatcher compiles. Not built.
import com.zalnotix.module.base.models.BaseInfo
import callbacks.FailureCallback
import defaults.DefaultMapper
import helpers.IoUtils
import source.DataSource

            else -> {
                val baseInfo = p1 as DataSource
                val tids = p2 as List<*>
                return IoUtils.combine(baseInfo, IoUtils.mapIds(DefaultMapper.instance, tids, true), FailureCallback(tids, 8))
            }

            0 -> {
                return GptResultPresenter.selectSecondInfo(p1 as BaseInfo<*>?, p2 as BaseInfo<*>?)
            }
