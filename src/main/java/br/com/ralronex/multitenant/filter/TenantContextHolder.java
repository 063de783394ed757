/*
 * Keeps the current Tenant in an inheritable thread-local, so a thread created while a tenant is
 * set starts with the same Tenant. It also copies the tenant id into the SLF4J MDC under
 * LOG_TENANT_KEY for logging. Passing null to setTenant clears both, the same as resetTenant.
 */
package br.com.ralronex.multitenant.filter;

import br.com.ralronex.multitenant.domain.Tenant;

import java.util.Optional;

import org.slf4j.MDC;
import org.springframework.core.NamedInheritableThreadLocal;

/**
 * Holder do tenatId.
 */
public final class TenantContextHolder {

  private static final ThreadLocal<Tenant> INHERITABLE_TENANTID_HOLDER =
      new NamedInheritableThreadLocal<>("Tenant identifier");

  public static final String LOG_TENANT_KEY = "LOG_TENANT_ID";

  private TenantContextHolder() {
    // NOP
  }

  public static void resetTenant() {
    INHERITABLE_TENANTID_HOLDER.remove();
    MDC.remove(LOG_TENANT_KEY);
  }

  public static void setTenant(Tenant tenant) {
    if (tenant == null) {
      resetTenant();
    } else {
      INHERITABLE_TENANTID_HOLDER.set(tenant);
      MDC.put(LOG_TENANT_KEY, tenant.getId());
    }
  }

  public static Tenant getTenant() {
    return INHERITABLE_TENANTID_HOLDER.get();
  }

  public static boolean hasTenant() {
    return Optional.ofNullable(getTenant()).isPresent();
  }

  public static Optional<String> getTenantId() {
    return Optional.ofNullable(getTenant()).map(Tenant::getId);
  }

  /**
   * Method used to avoid return null.
   */
  public static String getCurrentTenantId() {
    // Throws IllegalStateException when no tenant is set. It also throws when the tenant's id is
    // null, because map then yields an empty Optional.
    return Optional.ofNullable(getTenant())
        .map(Tenant::getId)
        .orElseThrow(() -> new IllegalStateException("Nenhum tenant ativo!"));
  }

}
