package br.com.ralronex.multitenant.context;

/**
 * Classe para obter os valores dos headers de uma requisição http dentro do contexto da thread.
 *
 * @deprecated {@link br.com.ralronex.core.context.HeaderContextHolder}
 */
@Deprecated(since = "2.7.17-jdk21", forRemoval = true)
public class HeaderContextHolder extends br.com.ralronex.core.context.HeaderContextHolder {

  /**
   * Adds nothing to the core class, so code importing this package name gets the core behavior
   * unchanged.
   */
  public HeaderContextHolder() {
    super();
  }

}
