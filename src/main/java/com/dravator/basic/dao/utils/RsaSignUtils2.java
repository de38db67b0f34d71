/*
 * Holds one RSA key pair loaded from Base64 strings and uses it to create and check SHA1withRSA
 * signatures over UTF-8 text. loadPrivateKey must run before signData, and loadPublicKey before
 * verifySignature, since each reads the matching key field. Signatures travel as Base64 strings.
 */
package com.dravator.basic.dao.utils;

import com.blankj.utilcode.util.EncodeUtils;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * RSA签名验签类
 */
public class RsaSignUtils2 {


    /**
     * * 加密算法RSA
     */
    public static final String RSA_ALGORITHM = "RSA";

    /**
     * * 签名算法
     */
    public static final String SIGN_ALGORITHM = "SHA1withRSA";








    /**
     * --------------------------- 私钥、公钥 ----------------------------------------
     */
    // 实例化私钥
    private RSAPrivateKey privateKey;
    // 实例化公钥
    private RSAPublicKey publicKey;
    //最大处理的数据块长度
    private static final int MAX_ENCRYPT_BLOCK = 117;
    private static final int MAX_DECRYPT_BLOCK = 128;




    /**
     * 解析私钥字符串
     *
     * @param key 字符串形式私钥(Base64Code)
     */
    public void loadPrivateKey(String key) {
        try {
            byte[] keyBytes = EncodeUtils.base64Decode(key);

            // The private key bytes must be PKCS#8 encoded; parsing failures are rethrown as
            // RuntimeExceptions with a short message and without the original cause.
            PKCS8EncodedKeySpec pkcsKeySpec = new PKCS8EncodedKeySpec(keyBytes);
            KeyFactory factory = KeyFactory.getInstance(RSA_ALGORITHM);

            this.privateKey = (RSAPrivateKey) factory.generatePrivate(pkcsKeySpec);

        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new RuntimeException("私钥非法");
        } catch (NullPointerException e) {
            throw new RuntimeException("私钥数据为空");
        }
    }


    /**
     * 解析公钥字符串
     *
     * @param key 字符串形式公钥(Base64Code)
     */
    public void loadPublicKey(String key) {
        try {
            byte[] keyBytes = EncodeUtils.base64Decode(key);

            // 获取密钥规范
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);

            // 获取密钥工厂
            KeyFactory factory = KeyFactory.getInstance(RSA_ALGORITHM);

            // The public key bytes must be X.509 SubjectPublicKeyInfo encoded, as KeyFactory
            // requires for an X509EncodedKeySpec.
            this.publicKey = (RSAPublicKey) factory.generatePublic(x509KeySpec);

        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new RuntimeException("公钥非法");
        } catch (NullPointerException e) {
            throw new RuntimeException("公钥数据为空");
        }
    }



    /**
     * 签名方法
     *
     * @param content 签名原串
     * @return 签名结果
     * @throws Exception 异常
     */
    public String signData(String content) throws Exception {
        Signature signature = Signature.getInstance(SIGN_ALGORITHM);
        signature.initSign(privateKey);
        signature.update(content.getBytes("UTF-8"));

        // The raw signature bytes are returned Base64-encoded, the form verifySignature expects
        // for signMsg.
        return EncodeUtils.base64Encode2String(signature.sign());
    }

    /**
     * 验签方法
     *
     * @param content  签名原串
     * @param signMsg  签名串
     * @return 验签结果
     */
    public boolean verifySignature(String content, String signMsg) throws Exception {
        Signature sig = Signature.getInstance(SIGN_ALGORITHM);
        sig.initVerify(publicKey);
        sig.update(content.getBytes("UTF-8"));
        // Returns false when the signature does not match; a signature of the wrong form can throw
        // SignatureException instead.
        boolean bverify = sig.verify(EncodeUtils.base64Decode(signMsg));

        return bverify;
    }

}
