/*
 * Static helpers that convert between an int and four bytes and pick a random int within an
 * inclusive range.
 */
package com.vc.utils.convertvalues;

import java.util.Random;

public class Numbers {

	/**
	 * Reads bytes[0] as the lowest byte, so {1,0,0,0} gives 1; the array needs at least four
	 * elements.
	 */
	public static int byteArrayToInt(byte[] bytes) {
		int result = bytes[0] & 0xFF;
		result |= (bytes[1] & 0xFF) << 8;
		result |= (bytes[2] & 0xFF) << 16;
		result |= (bytes[3] & 0xFF) << 24;
		return result;
	}

	/**
	 * Writes the highest byte first, so 1 gives {0,0,0,1}.
	 */
	public static byte[] intToByteArray(final int value) {
		byte result[] = new byte[4];
		result[0] = (byte) (value >> 24 & 0xFF);
		result[1] = (byte) (value >> 16 & 0xFF);
		result[2] = (byte) (value >> 8 & 0xFF);
		result[3] = (byte) (value & 0xFF);
		return result;
	}
	
	public static int generateRandom(int min, int max) {
		if (min > max) {
			throw new IllegalArgumentException("MIN value can't be bigger then MAX value");
		}
		
		return new Random().nextInt(max - min + 1) + min;
	}
	
}
