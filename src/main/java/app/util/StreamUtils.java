/*
 * Reads a whole character stream in the given charset into one string, line by line. Read errors
 * are printed, and the text gathered so far is returned.
 */
package app.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class StreamUtils
{
	public static String readStream(InputStream in, String charsetName)
	{
		InputStreamReader reader = null;
		try
		{
			reader = new InputStreamReader(in,charsetName);
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		
		BufferedReader bufferedReader = new BufferedReader(reader);
		StringBuilder sb = new StringBuilder();
		String line = null;
		try
		{
			while ((line = bufferedReader.readLine()) != null)
			{
				// readLine drops each terminator and this line appends "\n", so "a\r\nb" becomes
				// "a\nb\n" with a trailing newline; an empty stream gives "".
				sb.append(line).append("\n");
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return sb.toString();
	}
}
