/*
 * Checks that this package's HeaderContextHolder reads headers stored through the core holder,
 * matching the name regardless of case, and that its resetHeaders clears them so a later read
 * gives null.
 */
package br.com.ralronex.multitenant.context;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Map;

import org.junit.jupiter.api.Test;

@SuppressWarnings("removal")
class HeaderContextHolderTest {

  @Test
  void nomeAntigoLeOsHeadersDoHolderCore() {
    br.com.ralronex.core.context.HeaderContextHolder.setHeaders(
        Map.of("X-Forwarded-Host", "abc.exemplo.com"));
    assertEquals("abc.exemplo.com", HeaderContextHolder.getHeader("X-FORWARDED-HOST"));
    HeaderContextHolder.resetHeaders();
    assertNull(HeaderContextHolder.getHeader("X-FORWARDED-HOST"));
  }

}
