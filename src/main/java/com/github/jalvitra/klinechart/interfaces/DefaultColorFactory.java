/*
 * Supplies a fixed default palette for every ColorFactory provider. Each provider is an anonymous
 * class or lambda, stored in a field when the factory is constructed. Each getter returns that
 * stored instance, so callers share one object per provider. Plain values come from hex ARGB
 * literals or Color.parseColor. Array-valued methods build a new array on each call, so a caller
 * that edits one does not change later results. ChartFactory's setters accept values but store
 * nothing, so its getters keep returning the same constants.
 */
package com.github.jalvitra.klinechart.interfaces;

import android.graphics.Color;

/**
 * describe：默认颜色工厂
 */
public class DefaultColorFactory implements ColorFactory {
    /**
     * Several chart-wide defaults reuse one value: getLineColor, getRightMightLineColor,
     * getBigCircleColor and getMinuteLineColor all yield 0xFF006CF6, since the literal and the
     * parsed string give the same int.
     */
    private ColorFactory.ChartFactory mChartFactory = new ChartFactory() {
        @Override
        public int backgroundColor() {
            return 0xFFFFFFFF;
        }

        @Override
        public int getTextColor() {
            // The 0xaa alpha byte makes the text partly transparent, and every provider's title()
            // returns this same value.
            return 0xaa666666;
        }

        // getRed returns the same value as getTakeProfitColor, and getGreen returns the same value
        // as getStopLossColor and getOrderPriceColor.
        @Override
        public int getRed() {
            return 0xFF00AA3B;
        }

        @Override
        public int getGreen() {
            return 0xFFEE3B37;
        }

        @Override
        public int getRightMightLineColor() {
            return 0xFF006CF6;
        }

        // Builds a new four-entry array on each call. Its first entry equals getGreen's value and
        // the next two equal getRed's, and all are opaque because six-digit strings get full
        // alpha.
        @Override
        public int[] getCurrentPriceLineColor() {
            return new int[]{Color.parseColor("#EE3B37"), Color.parseColor("#00AA3B"), Color.parseColor("#00AA3B"), Color.parseColor("#51575E")};
        }

        // Eight-digit strings are read as alpha then RGB, so both gradient stops keep the same RGB
        // and differ only in alpha.
        @Override
        public int[] getSelectLintGradientColors() {
            return new int[]{Color.parseColor("#143C3C43"), Color.parseColor("#333C3C43")};
        }

        @Override
        public int selectBackgroundColor() {
            return Color.parseColor("#ff777777");
        }

        @Override
        public int[] getRightMightShadowColors() {
            return new int[]{Color.parseColor("#FFE6EEFA"), Color.parseColor("#FFE6EEFA")};
        }

        @Override
        public int getBigCircleColor() {
            return Color.parseColor("#FF006CF6");
        }

        @Override
        public int getSelectLintColor() {
            return 0xFFAEAEB2;
        }

        // The title, price background, price text and touch text colors all return opaque white,
        // the same int as getCommonBgColor.
        @Override
        public int getCurrentPriceTitleColor() {
            return Color.parseColor("#FFFFFF");
        }

        @Override
        public int getCurrentPriceBgColor() {
            return Color.parseColor("#FFFFFF");
        }

        @Override
        public int getCurrentPriceTextColor() {
            return Color.parseColor("#FFFFFF");
        }

        @Override
        public int getCommonBgColor() {
            return Color.WHITE;
        }

        @Override
        public int getTouchPriceTextColor() {
            return Color.parseColor("#FFFFFF");
        }


        @Override
        public int getTakeProfitColor() {
            return 0xFF00AA3B;
        }

        @Override
        public int getStopLossColor() {
            return 0xFFEE3B37;
        }

        @Override
        public int getTrailingStopLossColor() {
            return 0xFF8E8E93;
        }

        // Ignores isBuy, so buy and sell orders get the same color.
        @Override
        public int getOrderPriceColor(boolean isBuy) {
            return 0xFFEE3B37;
        }

        // The 0x11 alpha byte keeps the grid lines faint over the background.
        @Override
        public int getGridLineColor() {
            return 0x11666666;
        }

        // The four setters have empty bodies, so calls to them have no effect and the matching
        // getters stay constant.
        @Override
        public void setLineColor(int mLineColor) {
        }

        @Override
        public void setMinuteLineColor(int mMinuteLineColor) {
        }

        @Override
        public void setShadowColor(int mShadowColor) {
        }

        @Override
        public void setMinuteShadowColors(int[] mMinuteShadowColors) {
        }

        @Override
        public int getLineColor() {
            return 0xFF006CF6;
        }

        @Override
        public int getMinuteLineColor() {
            return Color.parseColor("#FF006CF6");
        }

        @Override
        public int getShadowColor() {
            return 0xFFE6EEFA;
        }

        // Returns a new two-entry array on each call, with both entries equal to getShadowColor's
        // value.
        @Override
        public int[] getMinuteShadowColors() {
            return new int[]{Color.parseColor("#FFE6EEFA"), Color.parseColor("#FFE6EEFA")};
        }

    };

    /**
     * Each call builds a new eight-color array, and the EMA palette below reuses the same eight
     * values in a different order.
     */
    private MaFactory defaultMaFactory = () -> new int[]{0xFFF9C71B, 0xFF8B46F7, 0xFF32CA3B, 0xFFE970DC, 0xFF646262, 0xFF2486E5, 0xFF00E2E2, 0xFFF77D08};

    private EMaFactory defaultEMaFactory = () -> new int[]{0xFFF77D08, 0xFF8B46F7, 0xFF00E2E2, 0xFFE970DC, 0xFF646262, 0xFFF9C71B, 0xFF32CA3B, 0xFF2486E5};

    /**
     * The band colors reuse values from the MA palette: upper, middle and lower take its third,
     * first and second entries.
     */
    private BollFactory boll = new BollFactory() {
        @Override
        public int upper() {
            return 0xFF32CA3B;
        }

        @Override
        public int md() {
            return 0xFFF9C71B;
        }

        @Override
        public int lower() {
            return 0xFF8B46F7;
        }

        @Override
        public int title() {
            return 0xaa666666;
        }
    };

    /**
     * MACD and KDJ share their first two colors, since dif matches k and dea matches d.
     */
    private MacdFactory macd = new MacdFactory() {
        @Override
        public int dif() {
            return 0xFFF77D08;
        }

        @Override
        public int dea() {
            return 0xFF2486E5;
        }

        @Override
        public int macd() {
            return 0xFF32CA3B;
        }

        @Override
        public int title() {
            return 0xaa666666;
        }
    };

    private KdjFactory kdjFactory = new KdjFactory() {
        @Override
        public int k() {
            return 0xFFF77D08;
        }

        @Override
        public int d() {
            return 0xFF2486E5;
        }

        @Override
        public int j() {
            return 0xFFE970DC;
        }

        @Override
        public int title() {
            return 0xaa666666;
        }
    };

    /**
     * The RSI, WR, ATR, CCI, TRIX and DMA colors also repeat MA palette values, but as separate
     * literals, so editing the MA array leaves them unchanged.
     */
    private RsiFactory mRsiFactory = new RsiFactory() {
        @Override
        public int rsi1() {
            return 0xFFF9C71B;
        }

        @Override
        public int rsi2() {
            return 0xFF2486E5;
        }

        @Override
        public int rsi3() {
            return 0xFFE970DC;
        }

        @Override
        public int title() {
            return 0xaa666666;
        }
    };

    private WrFactory mWrFactory = new WrFactory() {

        @Override
        public int wr1() {
            return 0xFF8B46F7;
        }

        @Override
        public int wr2() {
            return 0xFFF77D08;
        }

        @Override
        public int title() {
            return 0xaa666666;
        }
    };

    private AtrFactory mAtrFactory = new AtrFactory() {

        @Override
        public int tr() {
            return 0xFF2486E5;
        }

        @Override
        public int atr() {
            return 0xFF8B46F7;
        }

        @Override
        public int title() {
            return 0xaa666666;
        }
    };

    private CciFactory mCciFactory = new CciFactory() {
        @Override
        public int cci() {
            return 0xFF8B46F7;
        }

        @Override
        public int title() {
            return 0xaa666666;
        }
    };

    private TrixFactory mTrixFactory = new TrixFactory() {
        @Override
        public int getTrix() {
            return 0xFF32CA3B;
        }

        @Override
        public int getTrima() {
            return 0xFFF77D08;
        }

        @Override
        public int title() {
            return 0xaa666666;
        }
    };

    private DmaFactory mDmaFactory = new DmaFactory() {
        @Override
        public int dma() {
            return 0xFF2486E5;
        }

        @Override
        public int ama() {
            return 0xFF32CA3B;
        }

        @Override
        public int title() {
            return 0xaa666666;
        }
    };

    /**
     * Each getter returns the field built at construction, never a new provider.
     */
    @Override
    public MaFactory getMaFactory() {
        return defaultMaFactory;
    }

    @Override
    public EMaFactory getEMaFactory() {
        return defaultEMaFactory;
    }

    @Override
    public BollFactory getBollFactor() {
        return boll;
    }

    @Override
    public ChartFactory getChartFactory() {
        return mChartFactory;
    }

    @Override
    public KdjFactory getKdjFactory() {
        return kdjFactory;
    }

    @Override
    public RsiFactory getRsiFactory() {
        return mRsiFactory;
    }

    @Override
    public MacdFactory getMacdFactory() {
        return macd;
    }

    @Override
    public AtrFactory getAtrFactory() {
        return mAtrFactory;
    }

    @Override
    public CciFactory getCciFactory() {
        return mCciFactory;
    }

    @Override
    public WrFactory getWrFactory() {
        return mWrFactory;
    }

    @Override
    public TrixFactory getTrixFactory() {
        return mTrixFactory;
    }

    @Override
    public DmaFactory getDmaFactory() {
        return mDmaFactory;
    }

}
