/*
 * Static helpers that convert strings to and from Base64 with Commons Codec, using UTF-8 both for
 * the text bytes and for the encoded characters; the swap variants pass the encoded text through
 * HashUtil before returning it or before decoding it.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Base64;

public class Base64Utils {

	/**
	 * Base64编码
	 * 
	 * @param input
	 */
	public static String encode(String input) {

		String encodeStr = null;
		try {
			byte[] encodeBytes = Base64.encodeBase64(input.getBytes("utf-8"));
			encodeStr = new String(encodeBytes, "utf-8");
		}
		catch (UnsupportedEncodingException e) {
			// UTF-8 must be supported by every Java platform, so this path is not expected; if
			// taken, null is returned.
			e.printStackTrace();
		}
		return encodeStr;
	}

	/**
	 * 首尾互换编码 Base64
	 * 
	 * @param input
	 */
	public static String encodeSwapHeadTail(String input) {

		String encodeStr = Base64Utils.encode(input);

		return HashUtil.swapHeadTail(encodeStr);
	}

	/**
	 * 中间互换编码 Base64
	 * 
	 * @param input
	 */
	public static String encodeSwapMiddle(String input) {

		String encodeStr = Base64Utils.encode(input);

		return HashUtil.swapMiddle(encodeStr);
	}

	/**
	 * Base64解码
	 * 
	 * @param encodeString
	 */
	public static String decode(String encodeString) {

		String decode = null;
		try {
			byte[] decodeBytes = Base64.decodeBase64(encodeString.getBytes("utf-8"));
			decode = new String(decodeBytes, "utf-8");
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return decode;
	}

	/**
	 * 首尾互换后解码 Base64
	 * 
	 * @param encodeString
	 */
	public static String decodeSwapHeadTail(String encodeString) {

		// The swap runs before decoding, the reverse order of encodeSwapHeadTail.
		String decodeString = HashUtil.swapHeadTail(encodeString);
		return decode(decodeString);
	}
}
