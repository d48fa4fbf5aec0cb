/*
 * Gives the chart library's DataFactory one parameter source per indicator. Each anonymous factory
 * calls loadIndicator on every getter call and takes the value at a fixed position in that
 * indicator's periodLists, so no parameter is cached in this object. The MA, EMA and CCI sources
 * are separate objects built in the constructor. All eleven factories are created once, and the
 * getters return the same instances every time.
 */
package com.zalnotix.module.trade.market.manager;

import com.github.jalvitra.klinechart.interfaces.DataFactory;
import com.zalnotix.module.trade.market.model.IndicatorInfo;
import com.zalnotix.module.user.info.verify.presenter.ModeDispatcher;
import com.zalnotix.module.core.model.CoreCallbackDispatcher;

import app.dialog.MultiActionListener;

import indicator.IndicatorType;

import app.kline.ChartSettings;

public class IndicatorDataFactory implements DataFactory {
    public final ModeDispatcher maFactory;
    public final CoreCallbackDispatcher emaFactory;
    public final BollFactory bollFactory;
    public final MacdFactory macdFactory;
    public final RsiFactory rsiFactory;
    public final KdjFactory kdjFactory;
    public final AtrFactory atrFactory;
    public final MultiActionListener cciFactory;
    public final WrFactory wrFactory;
    public final TrixFactory trixFactory;
    public final DmaFactory dmaFactory;

    public IndicatorDataFactory() {
        // MA and EMA parameters come from these two objects, each built with a fixed int argument.
        this.maFactory = new ModeDispatcher(15);
        this.emaFactory = new CoreCallbackDispatcher(17);
        // BOLL settings keep the period at index 0 and the width at index 1. A periodLists with
        // fewer entries makes these getters throw IndexOutOfBoundsException.
        this.bollFactory = new BollFactory() {

            @Override
            public final int getPeriods() {
                return IndicatorDataFactory.loadIndicator(IndicatorDataFactory.this, IndicatorType.BOLL).periodLists.get(0).value;
            }

            @Override
            public final int getWidth() {
                return IndicatorDataFactory.loadIndicator(IndicatorDataFactory.this, IndicatorType.BOLL).periodLists.get(1).value;
            }
        };
        // MACD reads short from index 0, long from 1 and M from 2, so getShort uses the first
        // entry even though it is declared last. For a stored list of 12, 26, 9, getShort returns
        // 12, getLong 26 and getM 9.
        this.macdFactory = new MacdFactory() {

            @Override
            public final int getLong() {
                return IndicatorDataFactory.loadIndicator(IndicatorDataFactory.this, IndicatorType.MACD).periodLists.get(1).value;
            }

            @Override
            public final int getM() {
                return IndicatorDataFactory.loadIndicator(IndicatorDataFactory.this, IndicatorType.MACD).periodLists.get(2).value;
            }

            @Override
            public final int getShort() {
                return IndicatorDataFactory.loadIndicator(IndicatorDataFactory.this, IndicatorType.MACD).periodLists.get(0).value;
            }
        };
        // The three RSI lines map to indices 0, 1 and 2 in order, so the settings need at least
        // three entries.
        this.rsiFactory = new RsiFactory() {

            @Override
            public final int getRsi1() {
                return IndicatorDataFactory.loadIndicator(IndicatorDataFactory.this, IndicatorType.RSI).periodLists.get(0).value;
            }

            @Override
            public final int getRsi2() {
                return IndicatorDataFactory.loadIndicator(IndicatorDataFactory.this, IndicatorType.RSI).periodLists.get(1).value;
            }

            @Override
            public final int getRsi3() {
                return IndicatorDataFactory.loadIndicator(IndicatorDataFactory.this, IndicatorType.RSI).periodLists.get(2).value;
            }
        };
        // KDJ maps K, D and J to indices 0, 1 and 2, whatever order the methods are declared in.
        this.kdjFactory = new KdjFactory() {

            @Override
            public final int getD() {
                return IndicatorDataFactory.loadIndicator(IndicatorDataFactory.this, IndicatorType.KDJ).periodLists.get(1).value;
            }

            @Override
            public final int getJ() {
                return IndicatorDataFactory.loadIndicator(IndicatorDataFactory.this, IndicatorType.KDJ).periodLists.get(2).value;
            }

            @Override
            public final int getK() {
                return IndicatorDataFactory.loadIndicator(IndicatorDataFactory.this, IndicatorType.KDJ).periodLists.get(0).value;
            }
        };
        // ATR uses index 0 for atr1 and index 1 for tr1.
        this.atrFactory = new AtrFactory() {

            @Override
            public final int getAtr1() {
                return IndicatorDataFactory.loadIndicator(IndicatorDataFactory.this, IndicatorType.ATR).periodLists.get(0).value;
            }

            @Override
            public final int getTr1() {
                return IndicatorDataFactory.loadIndicator(IndicatorDataFactory.this, IndicatorType.ATR).periodLists.get(1).value;
            }
        };
        // The CCI source is a MultiActionListener built with this factory and the value 10.
        this.cciFactory = new MultiActionListener(this, 10);
        // WR reads wr1 from index 0 and wr2 from index 1.
        this.wrFactory = new WrFactory() {

            @Override
            public final int getWr1() {
                return IndicatorDataFactory.loadIndicator(IndicatorDataFactory.this, IndicatorType.WR).periodLists.get(0).value;
            }

            @Override
            public final int getWr2() {
                return IndicatorDataFactory.loadIndicator(IndicatorDataFactory.this, IndicatorType.WR).periodLists.get(1).value;
            }
        };
        // TRIX keeps N before M: getN reads index 0 and getM reads index 1.
        this.trixFactory = new TrixFactory() {

            @Override
            public final int getM() {
                return IndicatorDataFactory.loadIndicator(IndicatorDataFactory.this, IndicatorType.TRIX).periodLists.get(1).value;
            }

            @Override
            public final int getN() {
                return IndicatorDataFactory.loadIndicator(IndicatorDataFactory.this, IndicatorType.TRIX).periodLists.get(0).value;
            }
        };
        // DMA uses the same layout as MACD: short at 0, long at 1 and M at 2.
        this.dmaFactory = new DmaFactory() {

            @Override
            public final int getLong() {
                return IndicatorDataFactory.loadIndicator(IndicatorDataFactory.this, IndicatorType.DMA).periodLists.get(1).value;
            }

            @Override
            public final int getM() {
                return IndicatorDataFactory.loadIndicator(IndicatorDataFactory.this, IndicatorType.DMA).periodLists.get(2).value;
            }

            @Override
            public final int getShort() {
                return IndicatorDataFactory.loadIndicator(IndicatorDataFactory.this, IndicatorType.DMA).periodLists.get(0).value;
            }
        };
    }

    /**
     * Looks up the indicator settings for the given type.
     */
    public static IndicatorInfo loadIndicator(IndicatorDataFactory indicatorDataFactory, IndicatorType indicatorType) {
        // Every period getter above goes through this method. Each call therefore costs one
        // ChartSettings.findIndicator lookup with false as the second argument, and the getter
        // reads periodLists straight from the returned settings.
        return ChartSettings.findIndicator(indicatorType, false);
    }

    /**
     * The getters hand out the instances built in the constructor, so all callers share them.
     */
    @Override
    public final MaFactory getMaFactory() {
        return this.maFactory;
    }

    @Override
    public final EmaFactory getEmaFactory() {
        return this.emaFactory;
    }

    @Override
    public final BollFactory getBollFactory() {
        return this.bollFactory;
    }

    @Override
    public final MacdFactory getMacdFactory() {
        return this.macdFactory;
    }

    @Override
    public final RsiFactory getRsiFactory() {
        return this.rsiFactory;
    }

    @Override
    public final KdjFactory getKdjFactory() {
        return this.kdjFactory;
    }

    @Override
    public final AtrFactory getAtrFactory() {
        return this.atrFactory;
    }

    @Override
    public final CciFactory getCciFactory() {
        return this.cciFactory;
    }

    @Override
    public final WrFactory getWrFactory() {
        return this.wrFactory;
    }

    @Override
    public final TrixFactory getTrixFactory() {
        return this.trixFactory;
    }

    @Override
    public final DmaFactory getDmaFactory() {
        return this.dmaFactory;
    }
}
