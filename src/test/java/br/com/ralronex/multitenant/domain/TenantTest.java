/*
 * Checks the values Tenant derives from an id, and its Jackson mapping. The first test covers the
 * defaults built from an id alone, and shows that equality and hashCode ignore nomeCliente. The
 * second reads a full console JSON and checks that clone carries every field.
 */
package br.com.ralronex.multitenant.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.ralronex.console.dto.Modulo;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Optional;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.junit.jupiter.api.Test;

class TenantTest {

  /**
   * "desconhecido" matches no field, so reading succeeds only if Tenant ignores unknown
   * properties. "external":true is why the clone's realm below is "abc-externo".
   */
  private static final String JSON = "{\"id\":\"abc\",\"nomeCliente\":\"Cliente\","
      + "\"databaseUrl\":\"u\",\"databaseUser\":\"s\",\"databasePassword\":\"p\",\"poolSize\":5,"
      + "\"ativo\":true,\"attributes\":{\"uf\":\"SP\"},\"onPremise\":true,"
      + "\"modulos\":[{\"nome\":\"financeiro\"}],\"multiRealm\":true,\"realmSecret\":\"r\","
      + "\"contratanteEmail\":\"e\",\"external\":true,\"uf\":\"SP\",\"bucketName\":\"balde\","
      + "\"desconhecido\":1}";

  @Test
  void regrasDoTenant() {
    Tenant tenant = Tenant.of("abc");
    assertEquals("abc", tenant.getRealm());
    // The bucket name wraps the id as "oxy-<id>-s3", so "abc" gives "oxy-abc-s3".
    assertEquals("oxy-abc-s3", tenant.getBucketName());
    assertFalse(tenant.isAtivo());
    assertFalse(tenant.isMultiRealm());
    assertEquals(Optional.empty(), tenant.getAttribute("uf"));
    assertEquals("abc-externo", tenant.withRealmExternal(true).getRealm());

    Tenant outro = Tenant.of("abc");
    outro.setNomeCliente("Outro");
    assertEquals(tenant, outro);
    assertEquals(tenant.hashCode(), outro.hashCode());
    assertNotEquals(tenant, Tenant.of("xyz"));
  }

  @Test
  void leDoJsonDoConsoleEClonaTodosOsCampos() throws Exception {
    Tenant tenant = new ObjectMapper().readValue(JSON, Tenant.class);
    assertTrue(tenant.isAtivo());
    assertEquals(Optional.of("SP"), tenant.getAttribute("uf"));
    assertEquals(Modulo.class, tenant.getModulos().get(0).getClass());
    assertEquals("abc-externo", tenant.clone().getRealm());
    // reflectionEquals compares every field by reflection, so a field that clone leaves out fails
    // here. Plain equals would not catch it, since it ignores at least nomeCliente.
    assertTrue(EqualsBuilder.reflectionEquals(tenant, tenant.clone()));
  }

}
