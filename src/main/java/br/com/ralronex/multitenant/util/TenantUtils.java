package br.com.ralronex.multitenant.util;

import com.google.common.net.InetAddresses;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Utilitário para obter o TenantId.
 */
public final class TenantUtils {

  private static final String DEFAULT = "ralronex";

  public static final String FORWARDED_HEADER = "X-FORWARDED-HOST";
  public static final String GOV_BR_SUFFIX = "gov.br";

  /**
   * Obtém o tenantId a partir do host. Para hosts gov.br usa o trecho entre o primeiro e o
   * segundo ponto; para IPs e localhost retorna o tenant padrão.
   *
   * @param hostname nome do host da requisição
   * @param headerForwared valor do header forwarded, usado quando preenchido
   * @return tenantId
   */
  public static String getTenantId(String hostname, String headerForwared) {
    // The forwarded header wins whenever it is not blank.
    String host = StringUtils.defaultIfBlank(headerForwared, hostname);
    // Drops the port: "abc.exemplo.com:8080" becomes "abc.exemplo.com", "[::1]:8080" becomes "::1".
    host = StringUtils.startsWith(host, "[")
        ? StringUtils.substringBefore(host.substring(1), "]")
        : StringUtils.substringBefore(host, ":");
    if (host.endsWith(GOV_BR_SUFFIX)) {
      return StringUtils.substringBetween(host, ".", ".");
    }
    // IPs and localhost map to the default tenant; otherwise "Abc.exemplo.com" gives "abc".
    return (InetAddresses.isInetAddress(host) || "localhost".equalsIgnoreCase(host))
        ? DEFAULT
        : StringUtils.substringBefore(host, ".").toLowerCase(Locale.getDefault());
  }

}
