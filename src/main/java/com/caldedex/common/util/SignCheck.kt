/*
 * Verifies the app's signing certificate. getCertificateSHA1Fingerprint takes the first signature
 * from the package info, parses it as an X.509 certificate and hashes its encoded form with SHA-1;
 * check then compares that fingerprint with the expected one.
 */
package com.caldedex.common.util

import android.content.Context
import android.content.pm.PackageManager
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import timber.log.Timber

/**
 * 签名校验：应用签名证书的SHA1指纹（冒号分隔的十六进制）与[realCer]一致时通过；
 * 取不到签名或证书时不通过
 */
class SignCheck(private val context: Context, private val realCer: String) {

    fun getCertificateSHA1Fingerprint(): String? {
        return try {
            @Suppress("DEPRECATION")
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            @Suppress("DEPRECATION")
            val signature = packageInfo.signatures?.firstOrNull() ?: return null
            val certificate = CertificateFactory.getInstance("X509")
                .generateCertificate(ByteArrayInputStream(signature.toByteArray()))
            // Each digest byte becomes two uppercase hex digits, joined by colons. For example,
            // bytes 0x0A, 0xFF give 0A:FF, and a full 20-byte SHA-1 gives 59 characters.
            MessageDigest.getInstance("SHA1").digest(certificate.encoded)
                .joinToString(":") { String.format("%02X", it) }
        } catch (e: Exception) {
            // Any failure, from a missing package to an unparsable certificate, is logged and
            // turned into null.
            Timber.e("SignCheck: ${e.message}")
            null
        }
    }

    fun check(): Boolean {
        val cer = getCertificateSHA1Fingerprint() ?: return false
        // Only the expected value is trimmed, and case is ignored, so a lowercase expected
        // fingerprint still matches.
        return realCer.trim().equals(cer, ignoreCase = true)
    }
}
