/*
 * Supplies fixed integer parameters for each indicator through the DataFactory interface. Each
 * indicator gets one anonymous implementation, created with the instance and kept in a private
 * field. Its getter returns that same object on every call. No field is reassigned after
 * construction, so every value is a constant. The array methods build a new array on each call, so
 * a caller that edits the result does not change what later calls return.
 */
package com.github.jalvitra.klinechart.interfaces;

public class DefaultDataFactory implements DataFactory {

    /**
     * Returns a fresh eight-element array on each call; the values are in ascending order.
     */
    private DataFactory.MaFactory defaultMaFactory = new MaFactory() {
        @Override
        public int[] ma() {
            return new int[]{5, 10, 20, 30, 60, 120, 250, 500};
        }
    };


    /**
     * Returns a fresh nine-element array on each call. Its order differs from the MA array, and
     * its first three entries are equal.
     */
    private DataFactory.EmaFactory mEmaFactory = new EmaFactory() {
        @Override
        public int[] ema() {
            return new int[]{50, 50, 50, 5, 10, 20, 60, 120, 250};
        }
    };


    /**
     * Two constants, read through separate getters.
     */
    private DataFactory.BollFactory mBollFactory = new BollFactory() {
        @Override
        public int getPeriods() {
            return 20;
        }


        @Override
        public int getWidth() {
            return 2;
        }

    };


    /**
     * getLong returns 26 and getShort returns 12, so the long value is larger than the short one
     * here.
     */
    private DataFactory.MacdFactory mMacdFactory = new MacdFactory() {
        @Override
        public int getLong() {
            return 26;
        }

        @Override
        public int getM() {
            return 9;
        }

        @Override
        public int getShort() {
            return 12;
        }
    };


    /**
     * Three separate getters, not an array. Their values rise 6, 12, 24, each double the one
     * before.
     */
    private DataFactory.RsiFactory mRsiFactory = new RsiFactory() {
        @Override
        public int getRsi1() {
            return 6;
        }

        @Override
        public int getRsi2() {
            return 12;
        }

        @Override
        public int getRsi3() {
            return 24;
        }
    };


    /**
     * getD and getJ both return 3; getK returns 9.
     */
    private DataFactory.KdjFactory mKdjFactory = new KdjFactory() {
        @Override
        public int getD() {
            return 3;
        }

        @Override
        public int getJ() {
            return 3;
        }

        @Override
        public int getK() {
            return 9;
        }
    };


    /**
     * Two unrelated constants: getAtr1 returns 24 and getTr1 returns 14.
     */
    private DataFactory.AtrFactory mAtrFactory = new AtrFactory() {
        @Override
        public int getAtr1() {
            return 24;
        }

        @Override
        public int getTr1() {
            return 14;
        }
    };


    private DataFactory.CciFactory mCciFactory = new CciFactory() {
        @Override
        public int getCci() {
            return 14;
        }
    };

    private DataFactory.WrFactory mWrFactory = new WrFactory() {
        @Override
        public int getWr1() {
            return 6;
        }

        @Override
        public int getWr2() {
            return 13;
        }
    };


    private DataFactory.TrixFactory mTrixFactory = new TrixFactory() {
        @Override
        public int getM() {
            return 9;
        }

        @Override
        public int getN() {
            return 12;
        }
    };


    /**
     * getM and getShort both return 10, and getLong returns 50.
     */
    private DataFactory.DmaFactory mDmaFactory = new DmaFactory() {
        @Override
        public int getLong() {
            return 50;
        }

        @Override
        public int getM() {
            return 10;
        }

        @Override
        public int getShort() {
            return 10;
        }
    };


    public DefaultDataFactory() {
    }


    /**
     * Each getter returns the shared field, never a new factory, so callers holding a result all
     * see the same object.
     */
    @Override
    public AtrFactory getAtrFactory() {
        return mAtrFactory;
    }

    @Override
    public BollFactory getBollFactory() {
        return mBollFactory;
    }

    @Override
    public CciFactory getCciFactory() {
        return mCciFactory;
    }

    @Override
    public DmaFactory getDmaFactory() {
        return mDmaFactory;
    }

    @Override
    public EmaFactory getEmaFactory() {
        return mEmaFactory;
    }

    @Override
    public KdjFactory getKdjFactory() {
        return mKdjFactory;
    }

    @Override
    public MaFactory getMaFactory() {
        return defaultMaFactory;
    }

    @Override
    public MacdFactory getMacdFactory() {
        return mMacdFactory;
    }

    @Override
    public RsiFactory getRsiFactory() {
        return mRsiFactory;
    }

    @Override
    public TrixFactory getTrixFactory() {
        return mTrixFactory;
    }

    @Override
    public WrFactory getWrFactory() {
        return mWrFactory;
    }
}
