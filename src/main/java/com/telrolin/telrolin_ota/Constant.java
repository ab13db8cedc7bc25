/*
 * Keeps one process-wide, mutable list of device MAC strings that any code can read or change.
 */
package com.telrolin.telrolin_ota;

import java.util.ArrayList;
import java.util.List;

public class Constant {
	public static List<String> mUpdatedDeviceMacs = new ArrayList<String>();
}
