package com.zalnotix.module.core.config.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RealCountryInfoTest {

    @Test
    public void pinyinKeySpellsChineseNamesAndKeepsOthers() {
        // ideographs are spelled out in upper case, 〇 as LING; other characters are kept
        assertEquals("ZHONGGUO", new RealCountryInfo("CN", "中国", "86").getPinyin());
        assertEquals("ALING", new RealCountryInfo("XX", "A〇", "1").getPinyin());
        assertEquals("France", new RealCountryInfo("FR", "France", "33").getPinyin());
        // an Arabic name is keyed by its first letter only
        assertEquals("م", new RealCountryInfo("EG", "مصر", "20").getPinyin());
    }
}
