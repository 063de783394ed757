package br.com.ralronex.multitenant.util;

import br.com.ralronex.multitenant.domain.Tenant;
import br.com.ralronex.multitenant.filter.TenantContextHolder;

import java.util.Optional;

/**
 * Funções utilitárias de tenant.
 */
public class ConsoleClientTenantUtils {

  private ConsoleClientTenantUtils() {
    //NOP
  }

  /**
   * Método utilitário para obter o Tenant.
   *
   * @return Retorna o Tenant do contexto ou o tenant OxyRalronex quando não houver.
   */
  public static Tenant getTenant() {
    // With no tenant in context, a new OxyRalronex tenant is built and returned but not stored in
    // the context.
    return Optional.ofNullable(TenantContextHolder.getTenant())
        .orElse(Tenant.of(Tenant.OXY_RALRONEX));
  }

  /**
   * Método para obter tenant com realm interno.
   *
   * @return Tenant
   */
  public static Tenant getTenantInternal() {
    // Works on a copy, so the tenant held in the context keeps its external flag.
    return getTenant().clone().withRealmExternal(false);
  }

}
