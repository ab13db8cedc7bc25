/*
 * Maps a numeric habit id to the string resource id of its display name, returning -1 for any id
 * not listed. The ids fall into five blocks: 1001 to 1010, 2001 to 2009, 3001 to 3003, 4001 to
 * 4003 and 9001 to 9010, 35 in all. Callers should check for -1 before passing the result to
 * getString.
 */
package xfkj.fitpro.utils;

import xfkj.fitpro.R;

public class HabbitNameConverter {

    public static int getHabbitNameByHabbitId(long id) {
        // Stays -1 when no case matches, for example 1011, 2010, 3004 or 0.
        int res = -1;
        // The cast keeps only the low 32 bits, so a long such as 4294968297 (2^32 + 1001) is
        // treated as 1001.
        switch ((int) id) {
            // First block: ten consecutive ids, 1001 to 1010.
            case 1001: {
                res = R.string.habbitname_1001;
                break;
            }
            case 1002: {
                res = R.string.habbitname_1002;
                break;
            }
            case 1003: {
                res = R.string.habbitname_1003;
                break;
            }
            case 1004: {
                res = R.string.habbitname_1004;
                break;
            }
            case 1005: {
                res = R.string.habbitname_1005;
                break;
            }
            case 1006: {
                res = R.string.habbitname_1006;
                break;
            }
            case 1007: {
                res = R.string.habbitname_1007;
                break;
            }
            case 1008: {
                res = R.string.habbitname_1008;
                break;
            }
            case 1009: {
                res = R.string.habbitname_1009;
                break;
            }
            case 1010: {
                res = R.string.habbitname_1010;
                break;
            }
            // Second block stops at 2009; 2010 returns -1.
            case 2001: {
                res = R.string.habbitname_2001;
                break;
            }
            case 2002: {
                res = R.string.habbitname_2002;
                break;
            }
            case 2003: {
                res = R.string.habbitname_2003;
                break;
            }
            case 2004: {
                res = R.string.habbitname_2004;
                break;
            }
            case 2005: {
                res = R.string.habbitname_2005;
                break;
            }
            case 2006: {
                res = R.string.habbitname_2006;
                break;
            }
            case 2007: {
                res = R.string.habbitname_2007;
                break;
            }
            case 2008: {
                res = R.string.habbitname_2008;
                break;
            }
            case 2009: {
                res = R.string.habbitname_2009;
                break;
            }
            // Third block covers only 3001 to 3003.
            case 3001: {
                res = R.string.habbitname_3001;
                break;
            }
            case 3002: {
                res = R.string.habbitname_3002;
                break;
            }
            case 3003: {
                res = R.string.habbitname_3003;
                break;
            }
            // Fourth block covers only 4001 to 4003.
            case 4001: {
                res = R.string.habbitname_4001;
                break;
            }
            case 4002: {
                res = R.string.habbitname_4002;
                break;
            }
            case 4003: {
                res = R.string.habbitname_4003;
                break;
            }
            // Last block: ten ids, 9001 to 9010, with nothing between 4003 and 9001.
            case 9001: {
                res = R.string.habbitname_9001;
                break;
            }
            case 9002: {
                res = R.string.habbitname_9002;
                break;
            }
            case 9003: {
                res = R.string.habbitname_9003;
                break;
            }
            case 9004: {
                res = R.string.habbitname_9004;
                break;
            }
            case 9005: {
                res = R.string.habbitname_9005;
                break;
            }
            case 9006: {
                res = R.string.habbitname_9006;
                break;
            }
            case 9007: {
                res = R.string.habbitname_9007;
                break;
            }
            case 9008: {
                res = R.string.habbitname_9008;
                break;
            }
            case 9009: {
                res = R.string.habbitname_9009;
                break;
            }
            case 9010: {
                res = R.string.habbitname_9010;
                break;
            }
        }

        return res;
    }
}
