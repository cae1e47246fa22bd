package com.adventnet.utilities.data;

/**
 * A growable array of bytes, kept in the order they are added. The array
 * grows by a fixed increment, the initial size, or 64 where that is smaller.
 */
public class ByteVector
{
	private byte[] bytes;
	private int count;
	private int increment;

	public ByteVector(int initialSize)
	{
		bytes = new byte[initialSize];
		increment = Math.max(initialSize, 64);
	}

	public void add(byte b)
	{
		if(count >= bytes.length)
		{
			byte[] tmp = bytes;
			bytes = new byte[bytes.length+increment];
			System.arraycopy(tmp,0,bytes,0,count);
		}
		bytes[count++] = b;
	}

	/**
	 * @return exactly the bytes added, in order
	 */
	public byte[] getBytes()
	{
		byte[] toRet = new byte[count];
		System.arraycopy(bytes,0,toRet,0,count);
		return toRet;
	}

	public void clear()
	{
		count = 0;
	}
}
