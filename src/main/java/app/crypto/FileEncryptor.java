/*
 * Encrypts a file with a freshly generated AES key and restores it again, with both static methods
 * sharing one on-disk layout: 16 key bytes, the 15-byte marker "MyFileEncryptor", a 16-byte random
 * IV, then the CFB ciphertext. encryptFile writes those fields in that order before streaming the
 * source through a CipherInputStream, and decryptFile reads them back in the same order, so the
 * two must change together. Errors are caught, printed and logged rather than thrown, so neither
 * method reports failure to its caller.
 */
package app.crypto;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 用途：文件加密
 */
public class FileEncryptor {
	public Context context = null;
	
	public FileEncryptor(Context context){
		this.context = context;
	}
	
	public static void encryptFile(String pathsourceandname, String pathtargetandname)
	{
		byte[] header =  "MyFileEncryptor".getBytes();
		try {
			FileInputStream fis = new FileInputStream(pathsourceandname);
			FileOutputStream fos = new FileOutputStream(pathtargetandname);
			
			// 初始化密钥
			KeyGenerator kgen = KeyGenerator.getInstance("AES");
			// A 128-bit key encodes to 16 bytes, which is exactly the size decryptFile reads back
			// into readkey.
			kgen.init(128);
			byte[] KeyValue = kgen.generateKey().getEncoded(); // 获取密钥
			fos.write(KeyValue);
			
			SecretKeySpec key = new SecretKeySpec(KeyValue, "AES");
			// 初始化偏移向量
			byte[] IV = new byte[16];
			SecureRandom rand = new SecureRandom();
			rand.nextBytes(IV);
			IvParameterSpec ivspec = new IvParameterSpec(IV);
			
			fos.write(header);
			fos.write(IV);
			
			//我们要加密数据，显然是Cipher
			Cipher cipher = Cipher.getInstance("AES/CFB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key, ivspec);
			//然后我们使用CipherInputStream这个输入流，无缝运行Cipher和输入输出流
			CipherInputStream cis = new CipherInputStream(fis, cipher);
			byte[] buffer = new byte[1024];
			int r;
			// Reads the source in 1024-byte chunks through the cipher; r can be under 1024 on the
			// last chunk, so only r bytes are written each time.
			while((r = cis.read(buffer)) != -1)
				fos.write(buffer, 0, r);
			//好了，缓冲区已经写入
			//最后当然要关闭然后把缓冲区刷新到硬盘
			//flush实际上是很重要的，FileOutputStream是一个缓存，需要把没有签写入硬盘缓存到硬盘
			//而使用close方法，则不但关闭，也包含了flush，于是我们直接调用了close方法
			cis.close();
			fos.close();
			Log.e("MyFileEncryptor", "encryptFile:success");
		} catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException
				| InvalidAlgorithmParameterException | IOException e) {
			e.printStackTrace();
			Log.e("MyFileEncryptor", "encryptFile:catch");
		}
		
		
	}
	
	public static void decryptFile(String pathsourceandname, String pathtargetandname)
	{
		
		try {
			
			FileInputStream fis = new FileInputStream(pathsourceandname);
			FileOutputStream fos = new FileOutputStream(pathtargetandname);
			
			// Sizes match what encryptFile writes: 16 key bytes for AES-128 and 15 bytes for the
			// marker string.
			byte[] readkey = new byte[16];//读取保存下来的密钥
			byte[] header = new byte[15];//读取保存下来的文件头标识
			
			//从输入流里读出密钥和附加信息
			fis.read(readkey);
			fis.read(header);
			// The 15 bytes become a String in the default charset and are compared with the marker
			// encryptFile wrote.
			String str = new String(header);
			// 文件头不符时不解密
			if(str.equals("MyFileEncryptor"))
			{
				SecretKeySpec key = new SecretKeySpec(readkey,"AES");
				byte[] IV = new byte[16];
				//读取保存下来的偏移向量
				fis.read(IV);
				// The IV is read only after the marker matches, taking the next 16 bytes, so the
				// CipherInputStream starts at the first ciphertext byte.
				IvParameterSpec ivspec = new IvParameterSpec(IV);
				Cipher cipher = Cipher.getInstance("AES/CFB/PKCS5Padding");
				cipher.init(Cipher.DECRYPT_MODE, key, ivspec);
				CipherInputStream cis = new CipherInputStream(fis, cipher);
				byte[] buffer = new byte[1024];
				int r;
				while((r = cis.read(buffer)) != -1)
					fos.write(buffer, 0, r);
				//好了，缓冲区已经写入
				//最后当然要关闭然后把缓冲区刷新到硬盘
				//flush实际上是很重要的，FileOutputStream是一个缓存，需要把没有签写入硬盘缓存到硬盘
				//而使用close方法，则不但关闭，也包含了flush，于是我们直接调用了close方法
				cis.close();
				fos.close();
			}
			// Runs for both branches; on a marker mismatch nothing is decrypted and the target
			// file opened above is left empty.
			Log.e("MyFileEncryptor", "decryptedFile:success");
		} catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException
				| InvalidAlgorithmParameterException | IOException e) {
			e.printStackTrace();
			Log.e("MyFileEncryptor", "decryptedFile:error");
		}
		
	}
	
	
}
