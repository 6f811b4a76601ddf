package com.jalletia.util;

import android.app.Activity;
import android.text.TextPaint;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.jalletia.base.AppHelper;

/**
 * Static string helpers for text cleanup, substring extraction, HTML colouring and layout tweaks,
 * width conversion, escaping, URL encoding, file and stream I/O, and storing string lists in JSON.
 * The methods share no mutable state. HtmlBuilder builds its coloured rows with wrapFontColor.
 */
public class StringUtils {

	/**
	 * The font names are resolved through AppUtils.getString once, when StringUtils is first
	 * loaded.
	 */
	public final static String TITLE_FONT = AppUtils.getString(R.string.font_biao_ti);
	public final static String TITLE_FONT2 = AppUtils.getString(R.string.font_biao_ti2);
	public final static String TITLE_FONT3 = AppUtils.getString(R.string.font_biao_ti3);
	public final static String BODY_FONT = AppUtils.getString(R.string.font_zheng_wen);
	public final static String BODY_FONT2 = AppUtils.getString(R.string.font_zheng_wen2);

	public static boolean isEmpty(final String str) {
		return AppHelper.isEmpty(str);
	}

	/**
	 * Builds one tab-separated line ending in a newline: joinRow("a", "b\nc") gives a, a tab, then
	 * "b\nc" in double quotes, then a newline. A null column is written as the text null.
	 */
	public static String joinRow(final String... cols) {
		StringBuilder sb=new StringBuilder();
		for (int i = 0; i < cols.length; i++) {
			if (i!=0){
				sb.append("\t");
			}
			if (cols[i]!=null && cols[i].contains("\n")){
				sb.append("\"").append(cols[i]).append("\"");
			}else{
				sb.append(cols[i]);
			}
		}
		sb.append("\n");
		return sb.toString();
	}
	
	public static String removeNewlines(final String chars) {
		// CRLF is removed before LF, so no stray CR is left from a CRLF pair; a lone CR stays.
		return chars.replace("\r\n", "").replace("\n", "");
	}

	public static String stripEmptyParens(final String chars) {
		// Removes each fullwidth "（）" pair together with any run of the bracket-class characters
		// directly before it.
		return chars.replaceAll("[\\s-.()]*（）", "");
	}

	public static String normalizeNumber(final String chars) {
		// The text first goes through TextConverter.convert, and the result then has its empty
		// fullwidth brackets stripped.
		return stripEmptyParens(TextConverter.convert(chars));
	}

	public static String substringBefore(final String str,
			final String separator) {
		// A null separator returns the input unchanged, while a separator that is not found
		// returns "" rather than the input.
		if (separator == null) {
			return str;
		}
		final int pos = str.indexOf(separator);
		if (pos < 0) {
			return "";
		}
		return str.substring(0, pos);
	}

	public static String substringAfter(final String str, final String separator) {
		if (separator == null) {
			return str;
		}
		// Example: "key=value" with separator "=" gives pos 3, so the result starts at index 4:
		// "value".
		final int pos = str.indexOf(separator);
		if (pos == -1) {
			return "";
		}
		return str.substring(pos + separator.length());
	}

	public static String substringBetween(final String src, final String start,
			final String end) {
		// Example: "a[b]c" with "[" and "]" gives "b". If the start text is missing, the result is
		// "". A null src with a non-null start throws inside the try and is swallowed, so the
		// method returns null.
		String s = null;
		try {
			final String ss = substringAfter(src, start);
			s = substringBefore(ss, end);
		} catch (final Exception e) {
		}
		return s;
	}

	public static String indentParagraphs(final String text) {
		if (text != null) {
			// CRLF is normalised to LF before splitting, so Windows line endings still split into
			// paragraphs.
			final String[] split = text.trim().replace("\r\n", "\n").split("\n");
			boolean first = true;
			final StringBuilder sb = new StringBuilder();
			for (int i = 0; i < split.length; i++) {
				split[i] = split[i].trim();

				// Blank lines are dropped, so the newline goes only between kept paragraphs and
				// none comes first.
				if (split[i].length() == 0) {
					continue;
				}
				if (first) {
					first = false;
				} else {
					sb.append("\n");

				}
				// Each kept paragraph gets two ideographic spaces in front, as a first-line
				// indent.
				sb.append("　　").append(split[i]);
			}
			return sb.toString();
		}
		return "";
	}

	public static String highlightText(final String source, final String color,
			final String text) {

		// Opens a font tag after each occurrence of text and closes it before each "<br". Example:
		// "a key b<br>c" with "key" and red gives a key<font color="red"> b</font><br>c</font>.
		final String s = source.replace(text,
				String.format("%s<font color=\"%s\">", text, color));
		final StringBuilder sb = new StringBuilder(s.replace("<br", "</font><br"));
		sb.append("</font>");
		return sb.toString();
	}

	public static String highlightLines(final String source, final String color,
			final String newline) {
		// Opens a coloured font after every "<br />", closes it after every newline token, and
		// prepends one opening tag for the first line.
		String v = source.replace("<br />", String.format("<br /><font color=\"%s\">", color));

		v = v.replace(newline, newline + "</font>");

		v = String.format("<font color=\"%s\">%s", color, v);
		return v;
	}

	public static String wrapFontColor(final String source, final String color) {

		return String.format("<font color=\"%s\">%s</font>", color, source);
	}

	public static String fitImages(final String html) {
		// Inserts the style and height attribute text right after each "<img " or "<IMG " tag
		// opening.
		return html.replace("<img ", "<img style=\"width: 100%;\"height=\"auto\"")
				.replace("<IMG ", "<IMG style=\"width: 100%;\"height=\"auto\"");
	}

	public static String fitIframes(final Activity act, final String html) {
		// Iframe height is 50% in landscape and 100% otherwise; "%%" in the format yields a
		// literal percent sign.
		final int height = AppUtils.isLandscape(act) ? 50 : 100;
		final String widthAndHeight = String.format(
				"style=\"width: 100%%;\"height=\"%d%%\"", height);
		return html.replace("<iframe ", "<iframe " + widthAndHeight).replace(
				"<IFRAME ", "<IFRAME " + widthAndHeight);
	}

	public static float measureTextWidth(final TextView tv, final String text) {
		final TextPaint paint = tv.getPaint();

		// Measured with the TextView's own paint, so its current text size and typeface apply; the
		// result is in pixels.
		return paint.measureText(text);

	}

	public static String sliceBetween(final String source, final String s,
			final String e) {
		// Unlike substringBetween, the end marker is searched only after the start marker, and a
		// null end returns the rest of the string. Example: "x=1;y=2" with "y=" and ";" gives ""
		// because no ";" follows "y=".
		final int pos = source.indexOf(s);
		if (pos == -1) {
			return "";
		}
		final int start = pos + s.length();
		if (e == null) {
			return source.substring(start);
		}
		final int end = source.indexOf(e, start);
		if (end == -1) {
			return "";
		}
		return source.substring(start, end);

	}

	public static void writeDefaultFile(final String content) {
		// Overwrites 1.txt in FileUtil.getRootDir().
		writeFile(FileUtil.getRootDir() + "/1.txt",
				content);
	}

	public static void writeFile(final String filePath, final String content) {

		final File f = new File(filePath);
		// The parent directory is created first, so the file can be created inside it.
		FileUtil.ensureDir(f.getParent());
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (final IOException e1) {

				e1.printStackTrace();
			}
		}
		// FileWriter truncates the file and uses the platform default charset; try-with-resources
		// closes it even on failure.
		try (FileWriter fw = new FileWriter(f)) {
			fw.write(content);
		} catch (final IOException e) {
			AppUtils.logError("", e);
		}

	}

	public static InputStream toInputStream(final String chars) {
		InputStream ins = null;
		try {
			// Returns null only if UTF-8 is not supported; otherwise it returns a stream of the
			// string's UTF-8 bytes.
			ins = new ByteArrayInputStream(chars.getBytes("UTF-8"));

		} catch (final UnsupportedEncodingException e1) {
			AppUtils.logWarning("toInputStream param error");
		}
		return ins;
	}

	public static String readStream(final InputStream ins) {

		final ByteArrayOutputStream bos = new ByteArrayOutputStream();
		int i = -1;
		try {
			// Reads one byte at a time until end of stream and leaves the stream open for the
			// caller to close. On an IOException, the bytes read so far are still returned.
			while ((i = ins.read()) != -1) {
				bos.write(i);
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}

		// The bytes are decoded with the platform default charset.
		return bos.toString();
	}

	public static String toFullWidth(final String input) {
		final char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// CR and LF are kept as they are, and a space becomes the ideographic space U+3000.
			if (c[i] == '\r' || c[i] == '\n')
			// 保留换行符

			{
				continue;
			} else if (c[i] == 32)
			// 如果是空格
			{
				c[i] = (char) 12288;
				continue;
			}

			if (c[i] < 127) {
				// Shifts other characters below 127 into the fullwidth block: 'A' (65) becomes 65
				// + 65248 = 65313, which is 'Ａ'.
				c[i] = (char) (c[i] + 65248);
			}
			// 其他符号都转换为全角
		}
		return new String(c);

	}

	public static String toHalfWidth(final String input) {
		final char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288)
			// 全角空格为12288，半角空格为32
			{
				c[i] = (char) 32;
				continue;
			}

			// Only the fullwidth range 65281 to 65374 is shifted back: 'Ａ' (65313) becomes 'A'
			// (65).
			if (c[i] > 65280 && c[i] < 65375) {
				c[i] = (char) (c[i] - 65248);
			}
		}
		return new String(c);
	}

	public static String appendProgress(final String original, final int progress,
			final int total) {
		final StringBuilder sb = new StringBuilder(original);
		sb.append(" ( ").append(progress).append(" / ")
				.append(total).append(" ) ");
		return sb.toString();
	}

	public static String toUnicodeEscape(final String title) {
		final StringBuffer sb = new StringBuffer();
		for (int i = 0; i < title.length(); i++) {
			final char c = title.charAt(i);
			sb.append(String.format("\\u%04x", (int) c));
		}
		return sb.toString();
	}

	public static String fromUnicodeEscape(final String unicodeStr) {
		final int length = unicodeStr.length();
		final StringBuffer outBuffer = new StringBuffer(length);

		int i = 0;
		while (i < length) {
			char aChar = unicodeStr.charAt(i++);
			// A backslash followed by u must have exactly four hex digits. The digits 0, 0, 4, 1
			// build ((0·16 + 0)·16 + 4)·16 + 1 = 65, which is 'A'.
			if (aChar == '\\') {
				aChar = unicodeStr.charAt(i++);
				if (aChar == 'u') {
					// Read the xxxx

					int value = 0;

					for (int j = 0; j < 4; j++) {

						aChar = unicodeStr.charAt(i++);

						switch (aChar) {
						case '0':
						case '1':
						case '2':
						case '3':
						case '4':
						case '5':
						case '6':
						case '7':
						case '8':
						case '9':
							value = (value << 4) + aChar - '0';
							break;
						case 'a':
						case 'b':
						case 'c':
						case 'd':
						case 'e':
						case 'f':
							value = (value << 4) + 10 + aChar - 'a';
							break;
						case 'A':
						case 'B':
						case 'C':
						case 'D':
						case 'E':
						case 'F':
							value = (value << 4) + 10 + aChar - 'A';
							break;
						default:
							// A non-hex digit throws here; input that ends in the middle of an
							// escape throws StringIndexOutOfBoundsException from charAt instead.
							throw new IllegalArgumentException(
									"Malformed   \\uxxxx   encoding.");
						}

					}

					outBuffer.append((char) value);

				} else {
					// Only t, r, n and f map to control characters; any other escaped character,
					// such as a second backslash, is kept literally.
					if (aChar == 't') {
						aChar = '\t';
					} else if (aChar == 'r') {
						aChar = '\r';
					} else if (aChar == 'n') {
						aChar = '\n';
					} else if (aChar == 'f') {
						aChar = '\f';
					}
					outBuffer.append(aChar);
				}

			} else
				outBuffer.append(aChar);
		}
		return outBuffer.toString();
	}

	public static String urlDecode(final String chars) {
		String v = "";
		try {
			// Returns "" only if the charset is unsupported; malformed percent sequences throw
			// IllegalArgumentException from URLDecoder.
			v = URLDecoder.decode(chars, "utf-8");
		} catch (final UnsupportedEncodingException e) {

		}
		return v;
	}

	public static String urlEncode(final String chars) {
		String v = "";
		try {
			v = URLEncoder.encode(chars, "utf-8");
		} catch (final UnsupportedEncodingException e) {

		}
		return v;
	}

	public static String urlEncodeGb(final String chars) {
		String v = "";
		try {
			// Encodes with GB2312 bytes instead of UTF-8; spaces become "+".
			v = URLEncoder.encode(chars, "GB2312");
		} catch (final UnsupportedEncodingException e) {

		}
		return v;
	}

	/**
	 * Reads a String out of a binary file assumed to be in UTF-8 format.
	 */
	public static String readFileText(final String filename) {
		try {
			final DataInputStream stream = new DataInputStream(
					new FileInputStream(filename));
			try {
				final long length = new File(filename).length();
				// Files longer than Integer.MAX_VALUE bytes cannot fit in one array, so this
				// throws, the exception is caught below, and the method returns null.
				if (length > Integer.MAX_VALUE) {
					throw new IOException("File " + filename
							+ " too large, was " + length + " bytes.");
				}
				final byte[] bytes = new byte[(int) length];

				// Read in the bytes
				stream.readFully(bytes);

				return new String(bytes, "UTF-8");
			} finally {
				stream.close();
			}
		} catch (final IOException ioEx) {
			// A missing file or failed read is logged and gives null, never a partial string.
			AppUtils.logDebug("Fail to read out string from file " + filename);
		}

		return null;
	}

	public static void putStringList(final String key,
			final ArrayList<String> options, final JSONObject dbRow)
			throws JSONException {

		final int size = options.size();
		// Stores the count under key + "_size" and each element under key + index: "opt" with [a,
		// b] gives opt_size = 2, opt0 = "a", opt1 = "b".
		dbRow.put(key + "_size", size);
		for (int i = 0; i < size; i++) {
			dbRow.put(key + i, options.get(i));
		}
	}

	public static ArrayList<String> getStringList(final String key,
			final JSONObject request) throws JSONException {

		final ArrayList<String> values = new ArrayList<>();
		// Reverses putStringList; a missing size or element key throws JSONException.
		final int size = request.getInt(key + "_size");
		for (int i = 0; i < size; i++) {
			values.add(request.getString(key + i));
		}
		return values;
	}

	/**
	 * Builds "key：value" rows joined by "<br />", with each value wrapped in a font tag of the
	 * chosen colour. setValueColor must be called before appendRow; until then the colour
	 * attribute is written as null.
	 */
	public static class HtmlBuilder {
		StringBuilder html = new StringBuilder();
		String color;

		/**
		 * The colour of the values, a string resource id.
		 */
		public void setValueColor(final int colorStringId) {

			color = AppUtils.getString(colorStringId);

		}

		public void appendRow(final String key, final String value) {

			// The separator goes only between rows, so the first row has no leading break.
			if (html.length() != 0) {
				html.append("<br />");

			}

			html.append(key).append("：")
					.append(wrapFontColor(value, color));
		}

		@Override
		public String toString() {

			return html.toString();

		}

	}

}
