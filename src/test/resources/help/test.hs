<?xml version="1.0"?>
<helpset version="2.0">
  <title>Test</title>
  <maps><mapref location="map.jhm"/></maps>
</helpset>
