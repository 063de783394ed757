/*
 * Checks how TenantUtils.getTenantId picks an id. It takes the host's first label, lower-cased and
 * without the port, or a non-blank forwarded host in its place. An IP or localhost gives ralronex.
 */
package br.com.ralronex.multitenant.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class TenantUtilsTest {

  @ParameterizedTest
  @CsvSource({
      "Abc.exemplo.com:8080, , abc",
      "interno.exemplo.com, portal.saopaulo.sp.gov.br, saopaulo",
      "abc.exemplo.com, ' ', abc",
      "10.0.0.1:8080, , ralronex",
      "LOCALHOST, , ralronex"
  })
  void getTenantIdSegueAsRegrasDoHost(String hostname, String forwarded, String esperado) {
    assertEquals(esperado, TenantUtils.getTenantId(hostname, forwarded));
  }

}
