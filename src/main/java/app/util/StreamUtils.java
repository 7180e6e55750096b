package app.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class StreamUtils
{
	/**
	 * The caller owns in, and it is not closed here. Every line, the last included, ends with \n,
	 * so CRLF input comes back with \n only.
	 */
	public static String readStream(InputStream in, String charsetName)
	{
		InputStreamReader bis = null;
		try
		{
			bis = new InputStreamReader(in,charsetName);
		}
		catch (UnsupportedEncodingException e1)
		{
			e1.printStackTrace();
		}
		
		BufferedReader bfr = new BufferedReader(bis);
		String result = "";
		StringBuilder sb = new StringBuilder(result);
		String line = null;
		try
		{
			while ((line = bfr.readLine()) != null)
			{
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
