package indicator;

/**
 * The chart indicators, named as in assets/IndicatorData.json: main-chart overlays first
 * (SMA, EMA, BOLL, SAR), then the sub-chart indicators.
 */
public enum IndicatorType {
    SMA,
    EMA,
    BOLL,
    SAR,
    MACD,
    KDJ,
    RSI,
    WR,
    DMA,
    CCI,
    ATR,
    TRIX
}
