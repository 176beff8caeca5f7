/*
 * Static helpers for turning bytes into hex text and back, decoding zero-terminated device strings
 * in a charset picked by locale, and packing primitives into byte arrays. Every put/get pair
 * stores the lowest byte at the offset (little-endian), so a value written with one put method
 * reads back with the matching get at the same offset. None of them check bounds, so an array that
 * is too short throws ArrayIndexOutOfBoundsException.
 */
package com.videogo.ezhybridnativesdk.nativemodules.utils;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class ByteUtil
{

    private final static String[] hexDigits = { "0", "1", "2", "3", "4", "5",  
        "6", "7", "8", "9", "a","b", "c", "d", "e", "f" };  

    /**
     * Null input throws NullPointerException on length; empty input gives an empty string, unlike
     * bytesToHexString, which returns null.
     */
    public static String byteArrayToHexString(byte[] byteArray) {  
        StringBuilder resultSb = new StringBuilder();  
        for (int i = 0; i < byteArray.length; i++) {  
            resultSb.append(byteToHexString(byteArray[i]));  
        }  
        return resultSb.toString();  
    }  
    private static String byteToHexString(byte byteA) {  
        // Widening keeps the sign, so -1 becomes 255 here; then 255/16 = 15 and 255%16 = 15 give
        // "ff".
        int n = byteA;  
        if (n < 0)  
            n = 256 + n;  
        int d1 = n /16;   
        int d2 = n % 16;  
        return hexDigits[d1] + hexDigits[d2];  
    }
    
    public static String bytesToHexString(byte[] src) {   
        StringBuilder stringBuilder = new StringBuilder();   
        if (src == null || src.length <= 0) {   
            return null;   
        }   
        for (int i = 0; i < src.length; i++) {   
            // Masking gives 0..255; toHexString drops leading zeros, so 0x0A yields "a" and the
            // padding below makes it "0a".
            int v = src[i] & 0xFF;   
            String hv = Integer.toHexString(v);   
            if (hv.length() < 2) {   
                stringBuilder.append(0);   
            }   
            stringBuilder.append(hv);   
        }   
        return stringBuilder.toString();   
    }
    
    public static void putChar(byte[] arr,char x,int off){   
        // Two bytes per char: 'A' (0x0041) is written as 0x41 and then 0x00.
        int len = Character.SIZE/Byte.SIZE;   
        for(int i=0;i<len;i++){   
            arr[off + i]= Integer.valueOf(x & 0xFF).byteValue();   
            x >>= 8;   
        }   
    } 
    
    private static byte charToByte(char c) {   
        // Only upper-case digits are found, which is why hexStringToBytes upper-cases its input
        // first.
        return (byte) "0123456789ABCDEF".indexOf(c);   
    }  
    public static String convertNetSDKByteToString(byte[] szGB2312)
    {
    
        if (szGB2312 != null && szGB2312.length > 0)
        {
            // Bytes after the first zero are ignored, so {0x41, 0x42, 0, 0x43} decodes as "AB"; a
            // zero first byte gives null.
            byte[] bEffective = getValidByte(szGB2312);
            
    		if (bEffective == null || bEffective.length <= 0)
    		{
    			return null;
    		}
    
            // The charset comes from the default locale: BIG5 for zh_TW, JISX0208-1 for ja_JP,
            // EUC-KR for ko_KR, ISO-8859-8 for the Hebrew language or Israel, and GB2312 for every
            // other locale.
            Locale loc = Locale.getDefault();
            try
            {
            	if ("zh_TW".equals(loc.toString()))
                {
                    return new String(bEffective, "BIG5" ).trim();
                }
                else if ("ja_JP".equals(loc.toString()))
                {
                    return new String(bEffective, "JISX0208-1").trim();
                }
                else if ("ko_KR".equals(loc.toString()))
                {
                    return new String(bEffective, "EUC-KR").trim();
                }
                else
                { 
                //Hebrew language
                    if ("iw".equals(loc.getLanguage()) || "IL".equals(loc.getCountry()))
                    {
                    	return new String(bEffective, "ISO-8859-8").trim();
                    }
                    else
                    {
                    	return new String(bEffective, "GB2312").trim();
                    }
                }
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
                // If the runtime lacks the chosen charset, the platform default charset decodes
                // the bytes instead.
                return  new String(bEffective).trim();
            }
        }
        return null;
    }
    
    // 截取第一个0字节之前的有效数据
    public static byte[] getValidByte(byte[] bSrc)
    {
    	int count = 0;
    	for (int i=0; i<bSrc.length; i++)
    	{
    		if (bSrc[i] != 0)
    		{
    			count++;
    		}
    		else
    		{
    			break;
    		}
    	}
    	
    	// Empty input and a leading zero both return null rather than an empty array.
    	if (count == 0)
    	{
    		return null;
    	}
    	
    	byte[] bDst = new byte[count];
    	System.arraycopy(bSrc, 0, bDst, 0, count);
    	return bDst;
    }
    public static char getChar(byte arr[],int off){   
        // Reads the two bytes putChar writes, with the low byte at off, so {0x41, 0x00} gives 'A'.
        return (char)((0xFF & arr[off+1] )<<8   |
        			  (0xFF & arr[off+0]));   
    }
    public static void putDouble(byte[] arr,double x,int off){   
        int len = Double.SIZE/Byte.SIZE;   
        // The raw IEEE-754 bits are written low byte first, so getDouble at the same offset
        // restores the same value.
        long l=Double.doubleToLongBits(x);   
        for(int i=0;i<len;i++){   
            arr[off + i]= Long.valueOf(l).byteValue();   
            l >>= 8;   
        }   
    }
    public static double getDouble(byte[] arr,int off){   
        long l = (0xFFL & arr[off + 7])<<56   |
        		 (0xFFL & arr[off + 6])<<48   | 
        		 (0xFFL & arr[off + 5])<<40   | 
        		 (0xFFL & arr[off + 4])<<32   |
        		 (0xFFL & arr[off + 3])<<24   | 
        		 (0xFFL & arr[off + 2])<<16   |
        		 (0xFFL & arr[off + 1])<<8    |
        		 (0xFFL & arr[off + 0])<<0;    
        return Double.longBitsToDouble(l); 
    }
    public static void putFloat(byte[] arr,float x,int off){   
        int len = 4;
        int l=Float.floatToIntBits(x);   
        for(int i=0;i<len;i++){   
            arr[off + i]= Integer.valueOf(l).byteValue();   
            l >>= 8;   
        }   
    }
    public static float getFloat(byte[] arr,int off){   
        int l = (0xFF & arr[off + 0])<<0     |
        		(0xFF & arr[off + 1])<<8    | 	 
        		(0xFF & arr[off + 2])<<16   |
        		(0xFF & arr[off + 3])<<24    ;    
        return Float.intBitsToFloat(l); 
    }
    public static void putLong(byte[] buf,long qnValue,int nStartPos)
    {
        // Each shift keeps the next 8 bits once cast to byte; 0x0102030405060708L stores 08 at
        // nStartPos and 01 at nStartPos + 7.
        buf[nStartPos + 7] = (byte)(qnValue >> 56);
        buf[nStartPos + 6] = (byte)(qnValue >> 48);
        buf[nStartPos + 5] = (byte)(qnValue >> 40);
        buf[nStartPos + 4] = (byte)(qnValue >> 32);
        buf[nStartPos + 3] = (byte)(qnValue >> 24);
        buf[nStartPos + 2] = (byte)(qnValue >> 16);
        buf[nStartPos + 1] = (byte)(qnValue >> 8);
        buf[nStartPos + 0] = (byte)(qnValue >> 0);
    }
    public static long getLong(byte[] buf, int nStartPos)
    {
        // Masking with 0xFFL stops a negative byte from sign-extending over the higher bits before
        // the OR.
        return ((buf[nStartPos + 7] & 0xFFL) << 56) |
        	   ((buf[nStartPos + 6] & 0xFFL) << 48) |
        	   ((buf[nStartPos + 5] & 0xFFL) << 40) |
        	   ((buf[nStartPos + 4] & 0xFFL) << 32) |
        	   ((buf[nStartPos + 3] & 0xFFL) << 24) |
        	   ((buf[nStartPos + 2] & 0xFFL) << 16) |
        	   ((buf[nStartPos + 1] & 0xFFL) << 8)  |
        	   ((buf[nStartPos + 0] & 0xFFL) << 0);
    }
    
    public static void putInt(byte[] buf, int iValue, int nStartPos)
    {
    	 buf[nStartPos + 3] = (byte)(iValue >> 24);
    	 buf[nStartPos + 2] = (byte)(iValue >> 16);
    	 buf[nStartPos + 1] = (byte)(iValue >> 8);
    	 buf[nStartPos + 0] = (byte)(iValue >> 0);
    }
    
    public static int getInt(byte[] buf, int nStartPos)
    {
        return ((buf[nStartPos + 3] & 0xFF) << 24) |
        	   ((buf[nStartPos + 2] & 0xFF) << 16) |
        	   ((buf[nStartPos + 1] & 0xFF) << 8)  |
        	   ((buf[nStartPos + 0] & 0xFF) << 0);
    }
    public static void putShort(byte[] buf, short wValue, int nStartPos)
    {
    	 buf[nStartPos + 1] = (byte)(wValue >> 8);
    	 buf[nStartPos + 0] = (byte)(wValue >> 0);
    	 
    }
    
    public static short getShort(byte[] buf, int nStartPos)
    {
        // The high byte is left unmasked, but its sign extension only touches bits that the short
        // cast drops, so {0xFF, 0x7F} reads as 0x7FFF.
        return (short) ((buf[nStartPos + 1] << 8)  |
        			   ((buf[nStartPos + 0] & 0xFF)));
    	 
    }
    public static byte[] hexStringToBytes(String hexString) {   
        if (hexString == null || hexString.equals("")) {   
            return null;   
        }   
        hexString = hexString.toUpperCase();   
        // An odd-length string loses its last character, so "ABC" gives the single byte 0xAB.
        int length = hexString.length() / 2;   
        char[] hexChars = hexString.toCharArray();   
        byte[] d = new byte[length];   
        for (int i = 0; i < length; i++) {   
            int pos = i * 2;   
            // Each pair packs its first digit into the high nibble: "1F" gives 1<<4 | 15 = 0x1F.
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }   
        return d;   
	}   
	
	public static String printHexString(byte[] bytes) {   
        String value = null;  
        StringBuilder stmp = new StringBuilder();   
        if (bytes == null || bytes.length <= 0)  
        {   
        	return value;   
        }

        for (int i = 0; i < bytes.length; i++)   
        {  
            int v = bytes[i] & 0xFF;   
            // No zero padding here, so {0x0A, 0xFF} prints as "0xa,0xff"; null or empty input
            // returns null.
            String hv = Integer.toHexString(v);  
            if(0 == i)
            {
            	stmp.append("0x").append(hv);
            }
            else
            {
            	stmp.append(",0x").append(hv);
            	
            } 
        }  
        value = stmp.toString();
          
        return value;   
    }  
    
}
