/*
 * Works out which vendor ROM the device runs. It asks an ordered list of Checker objects to match
 * the system properties, then optionally asks them again with their fallback test, and returns
 * Rom.Other when none answers. The answer is computed once per process under the class lock and
 * then cached, so the first getRom or detectRom call decides the result for every later call.
 */
package com.jallenix.rom.checker;

import com.jallenix.rom.checker.cc.AmigoChecker;
import com.jallenix.rom.checker.cc.Checker;
import com.jallenix.rom.checker.cc.ColorOsChecker;
import com.jallenix.rom.checker.cc.EmuiChecker;
import com.jallenix.rom.checker.cc.EuiChecker;
import com.jallenix.rom.checker.cc.FlymeChecker;
import com.jallenix.rom.checker.cc.FuntouchOsChecker;
import com.jallenix.rom.checker.cc.GoogleChecker;
import com.jallenix.rom.checker.cc.LgeChecker;
import com.jallenix.rom.checker.cc.MiuiChecker;
import com.jallenix.rom.checker.cc.NubiaChecker;
import com.jallenix.rom.checker.cc.SenseChecker;
import com.jallenix.rom.checker.cc.SmartisanChecker;
import com.jallenix.rom.checker.utils.RomProperties;

import java.util.Arrays;
import java.util.List;

/**
 * 鉴定手机来源是由哪个品牌生成
 */
public final class RomIdentifier {

    private RomIdentifier() {

    }

    /**
     * Builds fresh checker instances on each call, in a fixed-size list. List order is priority,
     * since identifyRom stops at the first match.
     */
    public static List<Checker> getCheckers() {
        return Arrays.asList(
                new MiuiChecker(),
                new EmuiChecker(),
                new ColorOsChecker(),
                new FuntouchOsChecker(),
                new SmartisanChecker(),
                new FlymeChecker(),
                new AmigoChecker(),
                new EuiChecker(),
                new SenseChecker(),
                new LgeChecker(),
                new GoogleChecker(),
                new NubiaChecker()
        );
    }

    /**
     * Volatile so that the unlocked null check in getRom sees a Rom fully published by another
     * thread; nothing shown ever resets it.
     */
    private volatile static Rom cachedRom = null;

    /**
     * Read only during the first identification, so changing it after a Rom is cached has no
     * effect.
     */
    private static boolean fallbackEnabled = true;

    public static Rom detectRom() {
        return getRom(null);
    }

    public static void setFallbackEnabled(boolean fallbackEnabled) {
        RomIdentifier.fallbackEnabled = fallbackEnabled;
    }

    private static Rom identifyRom(List<Checker> romCheckers) {
        if (romCheckers == null) {
            romCheckers = getCheckers();
        }
        // One RomProperties instance is passed to every checker in the first pass.
        RomProperties prop = new RomProperties();
        for (Checker checker : romCheckers) {
            if (checker.matches(prop)) {
                return checker.getRom();
            }
        }
        // The second pass runs only when no checker matched the properties; the first checker in
        // list order whose fallback test passes wins.
        if (fallbackEnabled) {
            for (Checker checker : romCheckers) {
                if (checker.matchesFallback()) {
                    return checker.getRom();
                }
            }
        }
        return Rom.Other;
    }

    /**
     * 获取ROM信息
     *
     * @param romCheckers 自定义 checker 规则, 如果传null，使用内置的 checker 规则。
     * @see {@link RomIdentifier#getCheckers()}
     */
    public static Rom getRom(List<Checker> romCheckers) {
        if (cachedRom == null) {
            synchronized (RomIdentifier.class) {
                // Rechecked under the lock so that two racing first calls run identification only
                // once; the romCheckers argument of any later call is ignored.
                if (cachedRom == null) {
                    cachedRom = identifyRom(romCheckers);
                }
            }
        }
        return cachedRom;
    }
}
