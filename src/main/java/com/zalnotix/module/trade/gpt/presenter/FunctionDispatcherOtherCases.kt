// The else type of FunctionDispatcher from another version: nothing constructs it (WebFragment constructs types 1 and 2; 0 and 3 are kept) and it names source.DataSource, helpers.IoUtils, defaults.DefaultMapper and callbacks.FailureCallback, which exist nowhere; moved out unchanged so that FunctionDispatcher compiles. Not built.
import callbacks.FailureCallback
import defaults.DefaultMapper
import helpers.IoUtils
import source.DataSource

            else -> {
                val baseInfo = p1 as DataSource
                val tids = p2 as List<*>
                return IoUtils.combine(baseInfo, IoUtils.mapIds(DefaultMapper.instance, tids, true), FailureCallback(tids, 8))
            }
