/*
 * Checks ConsoleClientTenantUtils against the context holder. With no tenant set, getTenant
 * returns one with id Tenant.OXY_RALRONEX and leaves the holder empty; once a tenant is set, it
 * returns that instance. getTenantInternal gives the realm without the "-externo" suffix, while
 * the tenant in context keeps its external realm.
 */
package br.com.ralronex.multitenant.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import br.com.ralronex.multitenant.domain.Tenant;
import br.com.ralronex.multitenant.filter.TenantContextHolder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConsoleClientTenantUtilsTest {

  @AfterEach
  void limpar() {
    TenantContextHolder.resetTenant();
  }

  @Test
  void getTenantSemContextoDaOxyRalronexSemGuardar() {
    assertEquals(Tenant.OXY_RALRONEX, ConsoleClientTenantUtils.getTenant().getId());
    assertFalse(TenantContextHolder.hasTenant());

    Tenant tenant = Tenant.of("abc");
    TenantContextHolder.setTenant(tenant);
    assertSame(tenant, ConsoleClientTenantUtils.getTenant());
  }

  @Test
  void getTenantInternalNaoAlteraOTenantDoContexto() {
    TenantContextHolder.setTenant(Tenant.of("abc").withRealmExternal(true));
    assertEquals("abc", ConsoleClientTenantUtils.getTenantInternal().getRealm());
    assertEquals("abc-externo", TenantContextHolder.getTenant().getRealm());
  }

}
