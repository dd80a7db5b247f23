/*
 * Copies upper case from sample onto input position by position; e.g. sample 'ABc' and input 'xyz'
 * give 'XYz'. Characters beyond the shorter string are left unchanged.
 */
package com.melrazo.Lao_keyboard;

public class CaseUtil {
	
	public static String applyCase(String sample, String input) {
		StringBuilder result = new StringBuilder(input);
		for(int i = 0; i < input.length() && i < sample.length(); i++) {
			if(Character.isUpperCase(sample.charAt(i))) {
				result.setCharAt(i, Character.toUpperCase(result.charAt(i)));
			}
		}
		return result.toString();
	}

}
