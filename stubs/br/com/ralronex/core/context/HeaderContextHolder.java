package br.com.ralronex.core.context;

import java.util.Map;
import java.util.Optional;

import org.springframework.core.NamedInheritableThreadLocal;
import org.springframework.util.LinkedCaseInsensitiveMap;

/**
 * Stand-in do holder da biblioteca core, que nenhum registro serve: guarda os valores dos headers
 * da requisição http corrente no contexto da thread, com nomes sem distinção de maiúsculas.
 */
public class HeaderContextHolder {

  private static final ThreadLocal<Map<String, String>> INHERITABLE_HEADERS_HOLDER =
      new NamedInheritableThreadLocal<>("Request headers");

  public HeaderContextHolder() {
    // NOP
  }

  public static void setHeaders(Map<String, String> headers) {
    Map<String, String> map = new LinkedCaseInsensitiveMap<>();
    map.putAll(headers);
    INHERITABLE_HEADERS_HOLDER.set(map);
  }

  public static String getHeader(String name) {
    return Optional.ofNullable(INHERITABLE_HEADERS_HOLDER.get())
        .map(headers -> headers.get(name))
        .orElse(null);
  }

  public static void resetHeaders() {
    INHERITABLE_HEADERS_HOLDER.remove();
  }

}
