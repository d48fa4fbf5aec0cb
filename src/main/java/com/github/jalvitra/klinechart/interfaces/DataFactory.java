/*
 * Supplies the integer settings that each indicator's curves use, through one nested provider per
 * indicator reached by a getter on the outer interface. MaFactory and EmaFactory return int arrays
 * of any length. Every other provider returns a fixed set of single ints: three each for MACD,
 * KDJ, RSI and DMA, two each for BOLL, ATR, WR and TRIX, and one for CCI.
 */
package com.github.jalvitra.klinechart.interfaces;

/**
 * 数据工厂,设置曲线使用的数据.
 */

public interface DataFactory {

    interface MaFactory {
        int[] ma();
    }

    interface EmaFactory {
        int[] ema();
    }

    interface BollFactory {
        int getWidth();

        int getPeriods();
    }

    interface MacdFactory {
        int getShort();

        int getLong();

        int getM();
    }

    interface KdjFactory {
        int getK();

        int getD();

        int getJ();
    }

    interface RsiFactory {
        int getRsi1();

        int getRsi2();

        int getRsi3();
    }

    interface AtrFactory {
        int getTr1();

        int getAtr1();
    }

    interface CciFactory {
        int getCci();
    }

    interface WrFactory {
        int getWr1();

        int getWr2();
    }

    interface TrixFactory {
        int getM();

        int getN();
    }

    interface DmaFactory {
        int getShort();

        int getLong();

        int getM();
    }

    MaFactory getMaFactory();

    EmaFactory getEmaFactory();

    BollFactory getBollFactory();

    MacdFactory getMacdFactory();

    KdjFactory getKdjFactory();

    RsiFactory getRsiFactory();

    AtrFactory getAtrFactory();

    CciFactory getCciFactory();

    WrFactory getWrFactory();

    TrixFactory getTrixFactory();

    DmaFactory getDmaFactory();
}
