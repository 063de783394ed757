/*
 * Checks the thread-bound tenant holder. A set tenant exposes its id as an Optional, as a plain
 * string and under the MDC log key, and a thread started afterwards sees the same instance.
 * Setting null clears both the tenant and the MDC entry. A Tenant without an id counts as no
 * active tenant. The AfterEach reset keeps the value from leaking into later tests on this thread.
 */
package br.com.ralronex.multitenant.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.com.ralronex.multitenant.domain.Tenant;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.slf4j.MDC;

class TenantContextHolderTest {

  @AfterEach
  void limpar() {
    TenantContextHolder.resetTenant();
  }

  @Test
  void guardaOTenantDaThreadEDasFilhas() throws InterruptedException {
    Tenant tenant = Tenant.of("abc");
    TenantContextHolder.setTenant(tenant);
    assertEquals(Optional.of("abc"), TenantContextHolder.getTenantId());
    assertEquals("abc", TenantContextHolder.getCurrentTenantId());
    assertEquals("abc", MDC.get(TenantContextHolder.LOG_TENANT_KEY));

    AtomicReference<Tenant> daFilha = new AtomicReference<>();
    // The child is created after setTenant, so it inherits the value; assertSame shows it gets the
    // same object.
    Thread filha = new Thread(() -> daFilha.set(TenantContextHolder.getTenant()));
    filha.start();
    filha.join();
    assertSame(tenant, daFilha.get());

    TenantContextHolder.setTenant(null);
    assertFalse(TenantContextHolder.hasTenant());
    assertNull(MDC.get(TenantContextHolder.LOG_TENANT_KEY));
    assertThrows(IllegalStateException.class, TenantContextHolder::getCurrentTenantId);

    // new Tenant() has no id, so getCurrentTenantId throws with the message "Nenhum tenant
    // ativo!".
    TenantContextHolder.setTenant(new Tenant());
    assertEquals("Nenhum tenant ativo!", assertThrows(IllegalStateException.class,
        TenantContextHolder::getCurrentTenantId).getMessage());
  }

}
