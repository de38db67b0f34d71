/*
 * Builds multipart form bodies and signs them the same way SignatureInterceptor does: non-null
 * text values are collected, sorted, joined and MD5-hashed into a signature part, unless the
 * caller already supplied one. Files can be given as path strings, File objects or lists of paths,
 * and each one is sent with a content type guessed from its name. createUploadBody wraps the
 * finished body and the given listener in a ProgressRequestBody.
 */
package com.dravator.basic.common.http;

import com.dravator.basic.common.http.okhttp.ProgressRequestBody;
import com.dravator.basic.common.utils.Md5Util;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestBodyFactory {
  public static RequestBody buildMultipartBody(HashMap<String, String> params) {
    return buildMultipartBodyWithFiles(params, null);
  }

  public static RequestBody buildMultipartBodyWithFiles(HashMap<String, String> params, HashMap<String, Object> files) {
    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

    if (params != null && !params.isEmpty()) {
      List<String> paramList = new ArrayList<>();
      boolean hasSignature = false;
      for (Map.Entry<String, String> entry : params.entrySet()) {
        String key = entry.getKey();
        String value = entry.getValue();
        // Null values are left out of both the body and the signature. An apiSign value still
        // counts toward the signature but is not sent as a part.
        if (value != null) {
          paramList.add(value);
          if (!"apiSign".equalsIgnoreCase(key)) {
            builder.addFormDataPart(key, value);
          }
          if ("signature".equals(key)) {
            hasSignature = true;
          }
        }
      }

      // A caller-supplied signature is sent as it is, and a new one is computed only when none is
      // present. Example: values a=2 and b=10 sort as strings to 10, 2, so the hash input is 102.
      if (!hasSignature) {
        builder.addFormDataPart("signature", computeSignature(paramList));
      }
    }

    if (files != null && !files.isEmpty()) {
      for (Map.Entry<String, Object> entry : files.entrySet()) {
        Object value = entry.getValue();
        if (value != null) {
          if (value instanceof String) {
            File file = new File((String) value);
            String fileName = file.getName();
            RequestBody fileBody = RequestBody.create(MediaType.parse(guessContentType(fileName)), file);
            builder.addFormDataPart(entry.getKey(), fileName, fileBody);
          } else if (value instanceof File) {
            File file = (File) value;
            String fileName = file.getName();
            RequestBody fileBody = RequestBody.create(MediaType.parse(guessContentType(fileName)), file);
            builder.addFormDataPart(entry.getKey(), fileName, fileBody);
          } else if (value instanceof List) {
            // The cast is unchecked, so each element must be a path string. Unlike the two
            // single-file branches, these names go through encodeFileName.
            List<String> fileList = (List<String>) value;
            for (String filePath : fileList) {
              File file = new File(filePath);
              String fileName = encodeFileName(file.getName());
              RequestBody fileBody = RequestBody.create(MediaType.parse(guessContentType(fileName)), file);
              builder.addFormDataPart(entry.getKey(), fileName, fileBody);
            }
          }
        } else {
          // A null file value adds a form part with an empty name and an empty value instead of
          // skipping the entry.
          builder.addFormDataPart("", "");
        }
      }
    }

    return builder.build();
  }

  public static ProgressRequestBody createUploadBody(HashMap<String, String> params,
                                                     HashMap<String, Object> files,
                                                     RetrofitClient.UploadProgressListener listener) {
    RequestBody baseBody = buildMultipartBodyWithFiles(params, files);
    return new ProgressRequestBody(baseBody, listener);
  }

  /**
   * Sorting uses only the values, so keys play no part in the hash, and swapping two values
   * between keys gives the same signature.
   */
  private static String computeSignature(List<String> paramList) {
    if (!paramList.isEmpty()) {
      Collections.sort(paramList);
    }
    StringBuffer buffer = new StringBuffer();
    for (String param : paramList) {
      buffer.append(param);
    }
    return Md5Util.md5(buffer.toString());
  }

  private static String encodeFileName(String fileName) {
    if (fileName == null) {
      return "xhmm";
    }

    fileName = fileName.replace("\n", "");
    for (int i = 0, length = fileName.length(); i < length; i++) {
      char c = fileName.charAt(i);
      // One control character or non-ASCII character is enough to URL-encode the whole name as
      // UTF-8, so é.png becomes %C3%A9.png. A name made only of printable ASCII comes back
      // unchanged apart from the removed newlines.
      if (c <= '\u001f' || c >= '\u007f') {
        try {
          fileName = java.net.URLEncoder.encode(fileName, "UTF-8");
          return fileName;
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
      }
    }

    return fileName;
  }

  private static String guessContentType(String path) {
    FileNameMap fileNameMap = URLConnection.getFileNameMap();
    String contentTypeFor = fileNameMap.getContentTypeFor(path);
    // Names that the platform's file-name map doesn't recognise fall back to
    // application/octet-stream.
    return ((contentTypeFor == null) ? "application/octet-stream" : contentTypeFor);
  }
}
